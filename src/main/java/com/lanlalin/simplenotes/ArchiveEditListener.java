/*
 * Switches archiveView from reading to editing. It hides the text view and edit button, shows the
 * rich editor and save button, copies the displayed styled text into the editor, and gives it the
 * note's background colour.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ArchiveEditListener implements View.OnClickListener{

	private archiveView activity;
	public ArchiveEditListener(archiveView activity){
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		activity.contentView.setVisibility(View.GONE);
		activity.editButton.setVisibility(View.GONE);
		activity.contentEditor.setVisibility(View.VISIBLE);
		activity.saveButton.setVisibility(View.VISIBLE);
		
		activity.contentEditor.setRichText(activity.contentView.getText());
        activity.noteStore.setEditBackground(activity.noteColor, activity.contentEditor);
	}

}
