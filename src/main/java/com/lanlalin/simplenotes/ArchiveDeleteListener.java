/*
 * Asks noteStore to delete the note whose id archiveView read from its intent, then closes the
 * screen.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ArchiveDeleteListener implements View.OnClickListener{

	private archiveView activity;
	public ArchiveDeleteListener(archiveView activity){
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		activity.noteStore.deleteNote(activity,activity.archiveId);
		System.out.println("delete!");
		activity.finish();
	}

}
