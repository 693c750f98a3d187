/*
 * Shares the note as plain text with HTML tags stripped, e.g. "<p>Buy <b>milk</b></p>" becomes
 * "Buy milk"; entities such as &amp; are kept.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ShareNoteListener implements View.OnClickListener {
	private Edit activity;

	public ShareNoteListener(Edit edit) {
		activity = edit;
	}

	@Override
	public final void onClick(View v) {
		String OrginText = activity.noteEditor.getHtml().toString();
		OrginText = OrginText.replaceAll("<(.|\n)*?>", "");
		NoteUtils noteHelper = activity.noteHelper;
		noteHelper.shareNote(OrginText, activity);
	}
}
