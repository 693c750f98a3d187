/*
 * Turns a tap on a backup file row into a restore confirmation dialog that the back key cannot
 * dismiss. Yes goes to RestoreConfirmListener with the chosen file name, and No goes to
 * CancelRestoreListener.
 */
package com.lanlalin.simplenotes;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

public final class BackupItemClickListener implements AdapterView.OnItemClickListener {
    
    RecoverFromBackup backupActivity;
    
    public BackupItemClickListener(RecoverFromBackup activity) {
        super();
        this.backupActivity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        
        // The position indexes fileNames directly, which works because RecoverFromBackup adds one
        // row per fileNames entry in the same order.
        String selectedFile = backupActivity.fileNames[position];
        
        AlertDialog.Builder builder = new AlertDialog.Builder(backupActivity);
        builder.setMessage(
                backupActivity.getString(R.string.restoring_notes)).setCancelable(
                        false).setPositiveButton("Yes", new RestoreConfirmListener(this, selectedFile)).setNegativeButton("No",
                                new CancelRestoreListener(this));
        AlertDialog restoreAlert = builder.create();
        restoreAlert.show();
    }
}
