/*
 * Picks blue for ConfigLarge by setting imagePath. saveSettings is called before
 * finishWithRefresh, so the choice is written before the screen closes.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ConfigLargeBlueListener implements View.OnClickListener
{
  private ConfigLarge config;

  public ConfigLargeBlueListener(ConfigLarge config)
  {
    this.config = config;
  }

  @Override
  public final void onClick(View view)
  {
    this.config.imagePath = "blue";
    this.config.saveSettings();
    this.config.finishWithRefresh();
  }
}
