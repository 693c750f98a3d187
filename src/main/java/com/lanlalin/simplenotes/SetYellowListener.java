/*
 * Click handler for the large config screen: it sets ConfigLarge's imagePath to "yellow", then
 * calls saveSettings and finishWithRefresh.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class SetYellowListener implements View.OnClickListener {
	private ConfigLarge config;

	public SetYellowListener(ConfigLarge config) {
		this.config = config;
	}

	@Override
	public final void onClick(View view) {
		this.config.imagePath = "yellow";
		this.config.saveSettings();
		this.config.finishWithRefresh();
	}
}
