/*
 * Click handler that sets the ConfigMini screen's imagePath to "green", then calls saveSettings
 * and finishWithRefresh, in that order.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class SetGreenMiniListener implements View.OnClickListener {
	private ConfigMini config;

	public SetGreenMiniListener(ConfigMini config) {
		this.config = config;
	}

	@Override
	public final void onClick(View view) {
		this.config.imagePath = "green";
		this.config.saveSettings();
		this.config.finishWithRefresh();
	}
}
