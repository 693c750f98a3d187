/*
 * Marks the version seen and closes WhatsNew; onPause then marks it again, rewriting the same true
 * value.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class WhatsNewDismissListener implements View.OnClickListener {
    
    private WhatsNew whatsNewActivity;
    
    public WhatsNewDismissListener(WhatsNew wn) {
        this.whatsNewActivity = wn;
    }

    public final void onClick(View v) {
        
        whatsNewActivity.versionHelper.markWhatsNewSeen(whatsNewActivity);
        
        whatsNewActivity.finish();

    }
}
