/*
 * Handles No in the restore dialog by cancelling it, so nothing is restored; the constructor
 * argument is not kept.
 */
package com.lanlalin.simplenotes;

import android.content.DialogInterface;

final class CancelRestoreListener implements DialogInterface.OnClickListener {
    
    CancelRestoreListener(BackupItemClickListener backupItemClickListener) {
        super();
    }

    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
