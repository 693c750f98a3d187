/*
 * Picks green for ConfigLarge by setting imagePath. saveSettings is called before
 * finishWithRefresh, so the choice is written before the screen closes.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ConfigLargeGreenListener implements View.OnClickListener
{
  private ConfigLarge config;

  public ConfigLargeGreenListener(ConfigLarge config)
  {
    this.config = config;
  }

  @Override
  public final void onClick(View view)
  {
    this.config.imagePath = "green";
    this.config.saveSettings();
    this.config.finishWithRefresh();
  }
}
