/*
 * Picking the classic style replaces the four style buttons with the four colour buttons, showing
 * this style's drawables on them. It then records "classic" in Config.style. Saving is left to the
 * colour listeners, which call saveSettings and finishWithRefresh once a colour is tapped.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ConfigClassicListener implements View.OnClickListener
{
  private Config config;

  public ConfigClassicListener(Config config)
  {
    this.config = config;
  }

  @Override
  public final void onClick(View view)
  {
    this.config.normalStyleButton.setVisibility(View.GONE);
    this.config.classicStyleButton.setVisibility(View.GONE);
    this.config.blackglassStyleButton.setVisibility(View.GONE);
    this.config.imageStyleButton.setVisibility(View.GONE);
    this.config.yellowButton.setVisibility(View.VISIBLE);
    this.config.redButton.setVisibility(View.VISIBLE);
    this.config.greenButton.setVisibility(View.VISIBLE);
    this.config.blueButton.setVisibility(View.VISIBLE);
    this.config.yellowButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837652));
    this.config.redButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837650));
    this.config.greenButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837648));
    this.config.blueButton.setBackgroundDrawable(this.config.getResources().getDrawable(2130837646));
    this.config.style = "classic";
  }
}
