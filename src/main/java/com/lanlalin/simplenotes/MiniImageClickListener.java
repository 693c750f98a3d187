/*
 * Opens SelectNoteImage with style "mini" for a result; ConfigMini.onActivityResult receives the
 * chosen imageFile and saves it.
 */
package com.lanlalin.simplenotes;

import android.content.Intent;
import android.view.View;

public final class MiniImageClickListener implements View.OnClickListener {
	private ConfigMini mini;

	public MiniImageClickListener(ConfigMini input) {
		this.mini = input;
	}

	@Override
	public final void onClick(View v) {
		Intent it = new Intent();

		it.setClass(this.mini, com.lanlalin.simplenotes.SelectNoteImage.class);
		it.putExtra("style", "mini");
		// ConfigMini does not check request code 0.
		this.mini.startActivityForResult(it, 0);
	}
}
