/*
 * When tapped, records through CoolSwitchPrompt.markPromoShown that the prompt named by promoName
 * has been shown. It then starts an ACTION_VIEW intent for promoUrl from the host's context.
 */
package com.lanlalin.simplenotes;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenLinkListener implements DialogInterface.OnClickListener
{
  private CoolSwitchPrompt host;

  OpenLinkListener(CoolSwitchPrompt host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog,
                      int whichButton)
  {
    // The mark is made before startActivity, so it is kept even if opening the link throws.
    CoolSwitchPrompt.markPromoShown(this.host, this.host.promoName);
    Uri webLink = Uri.parse(this.host.promoUrl);
    Intent intent = new Intent(Intent.ACTION_VIEW, webLink);
    this.host.context.startActivity(intent);
  }
}
