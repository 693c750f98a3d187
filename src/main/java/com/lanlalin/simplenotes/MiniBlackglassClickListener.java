/*
 * Click handler for ConfigMini's blackglass style button; it moves the screen from choosing a
 * style to choosing a color and records the style that the color step will save.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class MiniBlackglassClickListener implements View.OnClickListener {
	private ConfigMini mini;

	public MiniBlackglassClickListener(ConfigMini input) {
		this.mini = input;
	}

	/**
	 * Hides the four style choices and shows the four color buttons, then reskins them with the
	 * blackglass images.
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

		// These four drawables belong to this style; the other style listeners load different
		// ones.
		this.mini.yellowButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837643));
		this.mini.redButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837641));
		this.mini.greenButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837639));
		this.mini.blueButton.setBackgroundDrawable(this.mini.getResources()
				.getDrawable(2130837637));
		// Nothing is stored yet; the value waits in ConfigMini.style until a color handler such as
		// MiniYellowClickListener calls saveSettings.
		this.mini.style = "miniBlackglass";
	}
}
