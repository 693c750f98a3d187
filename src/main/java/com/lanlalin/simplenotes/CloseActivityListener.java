/*
 * Finishes the SimpleNotesActivity it was built with on any click; SimpleNotesActivity attaches it
 * to its add-note button.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class CloseActivityListener implements View.OnClickListener {
    
    private SimpleNotesActivity activity;
    
    public CloseActivityListener(SimpleNotesActivity activity) {
        this.activity =activity;
        
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
