/*
 * Reads the editor's content as HTML and passes it to noteStore.updateNoteContent under the note's
 * archiveId, then closes the screen.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ArchiveUpdateListener implements View.OnClickListener{

	private archiveView activity;
	public ArchiveUpdateListener(archiveView activity){
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		String newContent=activity.contentEditor.getHtml().toString();
		
		activity.noteStore.updateNoteContent(activity,activity.archiveId, newContent);
		activity.finish();
	}

}
