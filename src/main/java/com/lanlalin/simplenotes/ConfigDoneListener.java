/*
 * Tapping done only calls cancel on Config; saveSettings is not called on this path.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ConfigDoneListener implements View.OnClickListener
{
  private Config config;

  public ConfigDoneListener(Config config)
  {
    this.config = config;
  }

  @Override
  public final void onClick(View view)
  {
    this.config.cancel();
  }
}
