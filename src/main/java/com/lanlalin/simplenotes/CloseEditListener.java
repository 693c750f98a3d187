/*
 * Closes the editor; finish() still triggers onPause, which saves the note first.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class CloseEditListener implements View.OnClickListener {
	private Edit activity;

	public CloseEditListener(Edit edit) {
		activity = edit;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
