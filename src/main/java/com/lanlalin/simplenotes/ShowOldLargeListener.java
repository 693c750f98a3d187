package com.lanlalin.simplenotes;

import android.view.View;

/**
 * Switches the large config screen to its old-large layout: the text style buttons are hidden and
 * the image buttons are shown.
 */
public final class ShowOldLargeListener implements View.OnClickListener
{
	private ConfigLarge config;

	public ShowOldLargeListener(ConfigLarge config)
	{
		this.config = config;
	}

	@Override
	public final void onClick(View view)
	{
		this.config.normalStyleButton.setVisibility(View.GONE);
		this.config.classicStyleButton.setVisibility(View.GONE);

		this.config.normalStyleImageButton.setVisibility(View.VISIBLE);
		this.config.classicStyleImageButton.setVisibility(View.VISIBLE);
		this.config.blueButton.setVisibility(View.VISIBLE);
		this.config.yellowButton.setVisibility(View.VISIBLE);
				
		this.config.normalStyleImageButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837660));
		this.config.classicStyleImageButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837659));
		this.config.blueButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837658));
		this.config.yellowButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837657));
		
		// Only the in-memory style changes here. This listener never calls saveSettings or
		// finishWithRefresh.
		this.config.style = "oldLarge";
	}
}
