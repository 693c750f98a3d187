/*
 * Takes the text now shown in archiveView, as a plain string from toString, and passes it to
 * noteStore.shareNote with the activity.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ArchiveShareListener implements View.OnClickListener{

	private archiveView activity;
	public ArchiveShareListener(archiveView activity){
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		String note=activity.contentView.getText().toString();
		activity.noteStore.shareNote(note, activity);

	}

}
