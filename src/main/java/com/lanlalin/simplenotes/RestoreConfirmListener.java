/*
 * Handles Yes in the restore dialog by restoring the file named at tap time through the
 * RecoverFromBackup activity's NoteBackup, then closing that screen.
 */
package com.lanlalin.simplenotes;

import android.content.DialogInterface;

final class RestoreConfirmListener implements DialogInterface.OnClickListener {
    
    private BackupItemClickListener parent;
    private final String fileName;
    
    RestoreConfirmListener(BackupItemClickListener parent, String fileName) {
        this.parent = parent;
        this.fileName = fileName;
    }
    
    public final void onClick(DialogInterface dialog, int id) {
        /* Restore Notes */
        parent.backupActivity.storage.restoreBackup(fileName);
        parent.backupActivity.finish();
    }
}
