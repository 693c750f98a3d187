/*
 * Click handler for ConfigMini's classic style button; it moves the screen on to color selection
 * and records the classic style for the color step to save.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class MiniClassicClickListener implements View.OnClickListener {
	private ConfigMini mini;

	public MiniClassicClickListener(ConfigMini input) {
		this.mini = input;
	}

	/**
	 * Swaps the style choices out and the color buttons in, then gives the color buttons the
	 * classic images.
	 */
	@Override
	public final void onClick(View v) {
		this.mini.normalStyleButton.setVisibility(View.GONE);
		this.mini.classicStyleButton.setVisibility(View.GONE);
		this.mini.blackglassStyleButton.setVisibility(View.GONE);
		this.mini.imageStyleButton.setVisibility(View.GONE);
		this.mini.yellowButton.setVisibility(View.VISIBLE);
		this.mini.redButton.setVisibility(View.VISIBLE);
		this.mini.greenButton.setVisibility(View.VISIBLE);
		this.mini.blueButton.setVisibility(View.VISIBLE);

		// These drawables belong to the classic style; the other style listeners load different
		// ones.
		this.mini.yellowButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837653));
		this.mini.redButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837651));
		this.mini.greenButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837649));
		this.mini.blueButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837647));
		// Only the field is set here; saving waits until a color handler such as
		// MiniYellowClickListener calls saveSettings.
		this.mini.style = "miniClassic";
	}
}
