/*
 * Click handler that calls cancel on the ConfigMini it was built with, without calling
 * saveSettings as the colour handlers do.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ConfigMiniDoneListener implements View.OnClickListener {
	private ConfigMini config;

	public ConfigMiniDoneListener(ConfigMini config) {
		this.config = config;
	}

	@Override
	public final void onClick(View view) {
		this.config.cancel();
	}
}
