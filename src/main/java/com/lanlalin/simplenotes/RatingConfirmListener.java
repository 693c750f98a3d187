/*
 * Handles Yes in the rating dialog: stores "rating" = 1 in StartConfig, which SimpleNotesActivity
 * reads to stop showing the prompt, then opens the app's store page.
 */
package com.lanlalin.simplenotes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class RatingConfirmListener implements DialogInterface.OnClickListener {
    
    private SimpleNotesActivity activity;
    
    RatingConfirmListener(SimpleNotesActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int id) {
        SharedPreferences appRated = activity.getSharedPreferences("StartConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor ratingEdit = appRated.edit();
        ratingEdit.putInt("rating", 1);
        // commit writes synchronously, so the flag is saved before the view intent is sent.
        ratingEdit.commit();
        // Open market page
        Uri marketUri = Uri
                .parse("http://play.google.com/store/apps/details?id=com.lanlalin.simplenotes");
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        activity.startActivity(intent);
        
    }
}
