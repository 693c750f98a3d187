/*
 * Dismisses the dialog it is attached to. The CoolSwitchPrompt passed in is neither kept nor used.
 */
package com.lanlalin.simplenotes;

import android.content.DialogInterface;

final class CancelLinkListener implements DialogInterface.OnClickListener
{
  CancelLinkListener(CoolSwitchPrompt host)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog,
                      int whichButton)
  {
    dialog.cancel();
  }
}
