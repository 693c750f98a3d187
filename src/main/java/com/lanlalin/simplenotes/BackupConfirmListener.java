/*
 * Runs a full backup when the dialog button is pressed. It builds one text block holding every
 * note and writes it to a file, then shows a long toast with a resource message and the file's
 * path.
 */
package com.lanlalin.simplenotes;

import android.content.DialogInterface;
import android.widget.Toast;

final class BackupConfirmListener implements DialogInterface.OnClickListener
{
  private NoteBackup backup;

  BackupConfirmListener(NoteBackup backup)
  {
    this.backup = backup;
  }

  @Override
  public final void onClick(DialogInterface dialog, int whichButton)
  {
    String noteString = NoteBackup.buildBackupString(backup);
    String backupInfo = backup.writeBackupFile(noteString);
    
    // writeBackupFile returns null when opening or writing the file fails, so no toast appears
    // then.
    if (backupInfo != null)
    {
      Toast toast = Toast.makeText(backup.context,
        backup.context.getResources().getString(2131165259) + "\n" + backupInfo,
        Toast.LENGTH_LONG);
      toast.show();
    }
  }
}
