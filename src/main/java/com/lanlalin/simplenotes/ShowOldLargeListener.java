package com.lanlalin.simplenotes;

import android.view.View;

/**
 * Picks the old-large style on the large config screen: the two style buttons are hidden and the
 * four colour buttons are shown, skinned for it.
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
		this.config.oldLargeStyleButton.setVisibility(View.GONE);
		this.config.imageStyleButton.setVisibility(View.GONE);

		this.config.yellowButton.setVisibility(View.VISIBLE);
		this.config.redButton.setVisibility(View.VISIBLE);
		this.config.greenButton.setVisibility(View.VISIBLE);
		this.config.blueButton.setVisibility(View.VISIBLE);
				
		this.config.yellowButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837660));
		this.config.redButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837659));
		this.config.greenButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837658));
		this.config.blueButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837657));
		
		// Only the in-memory style changes here. This listener never calls saveSettings or
		// finishWithRefresh.
		this.config.style = "oldLarge";
	}
}
