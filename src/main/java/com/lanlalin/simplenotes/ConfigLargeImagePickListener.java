/*
 * Opens SelectNoteImage for a result with style "large", which sets it apart from Config's
 * "normal" request. The result returns to ConfigLarge with request code 0.
 */
package com.lanlalin.simplenotes;

import android.content.Intent;
import android.view.View;

public final class ConfigLargeImagePickListener implements View.OnClickListener
{
  private ConfigLarge config;

  public ConfigLargeImagePickListener(ConfigLarge config)
  {
    this.config = config;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(config, SelectNoteImage.class);
    intent.putExtra("style", "large");
    config.startActivityForResult(intent, 0);
  }
}
