package com.lanlalin.simplenotes;

import android.view.View;

public final class MiniClassicClickListener implements View.OnClickListener {
	private ConfigMini mini;

	public MiniClassicClickListener(ConfigMini input) {
		this.mini = input;
	}

	/**
	 * Swaps the style choices out (8 is GONE) and the color buttons in (0 is VISIBLE), then gives
	 * the color buttons the classic images.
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
				.getDrawable(2130837653));
		this.mini.redButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837651));
		this.mini.greenButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837649));
		this.mini.blueButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837647));
		// Only stored here; saveSettings, called from MiniYellowClickListener, persists it.
		this.mini.style = "miniClassic";
	}
}
