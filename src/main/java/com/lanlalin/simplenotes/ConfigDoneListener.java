package com.lanlalin.simplenotes;

import android.view.View;

public final class ConfigPanelListener implements View.OnClickListener
{
  private Config config;

  public ConfigPanelListener(Config config)
  {
    this.config = config;
  }

  @Override
  public final void onClick(View view)
  {
    // Leaves through cancel without touching imagePath or calling saveSettings.
    this.config.cancel();
  }
}
