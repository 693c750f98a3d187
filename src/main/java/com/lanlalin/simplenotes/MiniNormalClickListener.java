/*
 * Click handler for ConfigMini's normal style button; it advances the screen to color selection
 * and records the normal style for the color step to save.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class MiniNormalClickListener implements View.OnClickListener {
	private ConfigMini mini;

	public MiniNormalClickListener(ConfigMini input) {
		this.mini = input;
	}

	/**
	 * Hides the four style choices and shows the four color buttons, then gives them the
	 * normal-style images.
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

		// These drawables belong to the normal style; the other style listeners load different
		// ones.
		this.mini.yellowButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837664));
		this.mini.redButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837662));
		this.mini.greenButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837655));
		this.mini.blueButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837645));
		// Nothing is written yet; the value sits in ConfigMini.style until a color handler such as
		// MiniYellowClickListener calls saveSettings.
		this.mini.style = "miniNormal";
	}
}
