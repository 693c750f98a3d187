/*
 * Empties the editor and currentText; the empty note is stored only when Edit.saveNote runs, such
 * as on pause.
 */
package com.lanlalin.simplenotes;

import android.view.View;

final class ClearNoteListener implements View.OnClickListener {
	private Edit activity;

	ClearNoteListener(Edit edit) {
		activity = edit;
	}

	@Override
	public final void onClick(View v) {
		activity.currentText = "";
		activity.noteEditor.setHtml(activity.currentText, activity);
	}
}
