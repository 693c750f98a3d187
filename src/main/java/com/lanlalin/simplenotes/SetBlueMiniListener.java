/*
 * Click handler that sets the ConfigMini screen's imagePath to "blue", then calls saveSettings and
 * finishWithRefresh, in that order.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class SetBlueMiniListener implements View.OnClickListener {
	private ConfigMini config;

	public SetBlueMiniListener(ConfigMini config) {
		this.config = config;
	}

	@Override
	public final void onClick(View view) {
		this.config.imagePath = "blue";
		this.config.saveSettings();
		this.config.finishWithRefresh();
	}
}
