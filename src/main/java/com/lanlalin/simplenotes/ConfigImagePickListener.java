/*
 * Opens SelectNoteImage for a result with style "normal"; ConfigLarge's picker passes "large"
 * instead. The result returns to Config with request code 0.
 */
package com.lanlalin.simplenotes;

import android.content.Intent;
import android.view.View;

public final class ConfigImagePickListener implements View.OnClickListener
{
  private Config config;

  public ConfigImagePickListener(Config config)
  {
    this.config = config;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(config, SelectNoteImage.class);
    intent.putExtra("style", "normal");
    config.startActivityForResult(intent, 0);
  }
}
