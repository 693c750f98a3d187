/*
 * Completes ConfigMini's color step with yellow: it saves the style and color under the widget id,
 * then broadcasts the mini refresh and closes.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class MiniYellowClickListener implements View.OnClickListener {
	private ConfigMini mini;

	public MiniYellowClickListener(ConfigMini input) {
		this.mini = input;
	}

	@Override
	public final void onClick(View v) {
		this.mini.imagePath = "yellow";
		this.mini.saveSettings();
		this.mini.finishWithRefresh();
	}
}
