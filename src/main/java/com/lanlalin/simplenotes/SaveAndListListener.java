/*
 * Copies the current note into the saved-notes table, opens the list screen and finishes the
 * editor, whose onPause also writes the note for its widget.
 */
package com.lanlalin.simplenotes;

import android.content.Intent;
import android.view.View;

public final class SaveAndListListener implements View.OnClickListener {
	private Edit activity;

	public SaveAndListListener(Edit edit) {
		activity = edit;
	}

	@Override
	public final void onClick(View v) {
		String noteText = activity.noteEditor.getHtml().toString();
		NoteUtils noteHelper = new NoteUtils();
		noteHelper.insertNote(activity.widgetId, noteText, activity.noteColor,
				activity);
		Intent intent = new Intent();
		intent.setClass(activity, SimpleNotesActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
