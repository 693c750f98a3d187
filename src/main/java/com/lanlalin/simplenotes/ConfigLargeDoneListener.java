/*
 * Tapping done only calls cancel on ConfigLarge, without calling saveSettings.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ConfigLargeDoneListener implements View.OnClickListener
{
  private ConfigLarge config;

  public ConfigLargeDoneListener(ConfigLarge config)
  {
    this.config = config;
  }

  @Override
  public final void onClick(View view)
  {
    this.config.cancel();
  }
}
