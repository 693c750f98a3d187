/*
 * Picks yellow by setting imagePath on Config. saveSettings runs before finishWithRefresh, so
 * settings are written before the screen closes.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ConfigYellowListener implements View.OnClickListener
{
  private Config config;

  public ConfigYellowListener(Config config)
  {
    this.config = config;
  }

  @Override
  public final void onClick(View view)
  {
    this.config.imagePath = "yellow";
    this.config.saveSettings();
    this.config.finishWithRefresh();
  }
}
