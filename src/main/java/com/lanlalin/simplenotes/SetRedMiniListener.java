/*
 * Click handler that sets the ConfigMini screen's imagePath to "red", then calls saveSettings and
 * finishWithRefresh, in that order.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class SetRedMiniListener implements View.OnClickListener {
	private ConfigMini config;

	public SetRedMiniListener(ConfigMini config) {
		this.config = config;
	}

	@Override
	public final void onClick(View view) {
		this.config.imagePath = "red";
		this.config.saveSettings();
		this.config.finishWithRefresh();
	}
}
