/*
 * Dismisses the dialog it is attached to without writing a backup. The NoteBackup passed to the
 * constructor is not kept.
 */
package com.lanlalin.simplenotes;

import android.content.DialogInterface;

final class BackupCancelListener implements DialogInterface.OnClickListener
{
  BackupCancelListener(NoteBackup backupAll)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog,
                      int whichButton)
  {
    dialog.cancel();
  }
}
