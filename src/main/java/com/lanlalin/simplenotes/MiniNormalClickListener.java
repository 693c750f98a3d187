package com.lanlalin.simplenotes;

import android.view.View;

public final class MiniNormalClickListener implements View.OnClickListener {
	private ConfigMini mini;

	public MiniNormalClickListener(ConfigMini input) {
		this.mini = input;
	}

	/**
	 * Hides the four style choices (8 is GONE) and shows the four color buttons (0 is VISIBLE),
	 * then gives them the normal-style images.
	 */
	@Override
	public final void onClick(View v) {
		this.mini.normalStyleButton.setVisibility(8);
		this.mini.classicStyleButton.setVisibility(8);
		this.mini.blackglassStyleButton.setVisibility(8);
		this.mini.imageStyleButton.setVisibility(8);
		this.mini.yellowButton.setVisibility(0);
		this.mini.redButton.setVisibility(0);
		this.mini.greenButton.setVisibility(0);
		this.mini.blueButton.setVisibility(0);

		this.mini.yellowButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837664));
		this.mini.redButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837662));
		this.mini.greenButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837655));
		this.mini.blueButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837645));
		// Only stored here; saveSettings, called from MiniYellowClickListener, persists it.
		this.mini.style = "miniNormal";
	}
}
