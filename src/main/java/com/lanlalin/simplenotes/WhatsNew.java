/*
 * Shows the HTML-formatted release notes and marks the current version seen when paused. Leaving
 * by any path, not only the OK button, stops SimpleNotesActivity from opening it again for that
 * version.
 */
package com.lanlalin.simplenotes;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

public class WhatsNew extends Activity {
    private TextView messageView;
    private Button closeButton;
    
    VersionHelper versionHelper;
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.whats_new);
        
        closeButton = (Button) findViewById(R.id.whatsnew_ok_button);
        closeButton.setOnClickListener(new WhatsNewDismissListener(this));
        
        messageView = (TextView) findViewById(R.id.whatsnew_message);
        
        messageView.setText(Html.fromHtml(getString(R.string.whats_new_message)));
        
        
        // markWhatsNewSeen is static, so this instance only serves as the handle that onPause and
        // WhatsNewDismissListener call it through.
        versionHelper = new VersionHelper();

        
    }
    
    protected void onPause() {
        super.onPause();

        versionHelper.markWhatsNewSeen(this);

    }
}
