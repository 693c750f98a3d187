package com.lanlalin.simplenotes;

import android.view.View;

public final class ArchiveTitleSaveListener implements View.OnClickListener{

	private archiveView activity;
	public ArchiveTitleSaveListener(archiveView activity){
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		// toString drops the styling, so only plain text is shared.
		String note=activity.titleView.getText().toString();
		activity.noteStore.shareNote(note, activity);

	}

}
