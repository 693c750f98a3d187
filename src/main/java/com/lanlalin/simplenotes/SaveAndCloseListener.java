/*
 * Saves the note and closes the editor; finishing also runs onPause, which saves again.
 */
package com.lanlalin.simplenotes;

import android.view.View;

final class SaveAndCloseListener implements View.OnClickListener {
	private Edit activity;

	SaveAndCloseListener(Edit edit) {
		activity = edit;
	}

	@Override
	public final void onClick(View v) {
		activity.saveNote();
		activity.finish();
	}
}
