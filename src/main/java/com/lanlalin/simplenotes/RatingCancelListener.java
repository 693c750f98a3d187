/*
 * Handles No in the rating dialog by cancelling it; no preference is written, so the prompt can
 * return.
 */
package com.lanlalin.simplenotes;

import android.content.DialogInterface;

final class RatingCancelListener implements DialogInterface.OnClickListener {
    
   RatingCancelListener(SimpleNotesActivity activity) {
        super();
    }

    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
