/*
 * Closes the image picker on click without calling setResult, so the caller receives
 * RESULT_CANCELED and no image path.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class CloseSelectNoteListener implements View.OnClickListener {
    
    private SelectNoteImage activity;
    
    public CloseSelectNoteListener(SelectNoteImage activity) {
        super();
        this.activity =activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
