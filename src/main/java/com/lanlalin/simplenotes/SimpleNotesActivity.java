/*
 * Runs the main notes list. onCreate counts the launch in StartConfig, may show the rating and
 * promotion dialogs, loads notes from NoteUtils into a NoteListAdapter and wires the list and add
 * button. onResume reloads the notes each time the screen returns. noteIdByPosition is shared
 * state: NoteListAdapter fills it while drawing rows and NoteItemClickListener reads it on taps.
 * onPause finishes the activity unless the widget-configured flag is set and there are notes.
 */
package com.lanlalin.simplenotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class SimpleNotesActivity extends Activity {
    
    private TextView emptyText;
    private ImageView logoView;
    private ListView notesList;
    private Button addButton;
    private ImageView emptyImage;
    private AdView adView;
    
    /**
     * Set to 1 once a widget has been placed, read from the "config" preference. Any other value
     * skips the visibility setup in onCreate and makes onPause finish the screen.
     */
    private int configState = 0;
    private int launchCount = 0;
    private int ratingState = 0;

    private NoteListAdapter notesAdapter;
    private ArrayList notes = new ArrayList();
    
    HashMap noteIdByPosition = new HashMap();
    
    private NoteUtils noteStore = new NoteUtils();
    
    // startConfigPrefs
    StartConfigPrefs prefs = new StartConfigPrefs();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // API level 11 itself takes neither this branch nor the logo branch below.
        if (Build.VERSION.SDK_INT > 11) {
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        }

        setContentView(R.layout.notes_list);

        String version = VersionHelper.getVersionName(this);

        SharedPreferences settings = getSharedPreferences("StartConfig", MODE_PRIVATE);

        // Do whats' new box
        boolean whatsNew = settings.getBoolean("whatsNew" + version, false);
        // The key includes the version name, so each new version name shows WhatsNew until
        // VersionHelper.markWhatsNewSeen stores its flag.
        if (!whatsNew) {
            startActivity(new Intent(this, WhatsNew.class));
        }

        emptyText = (TextView) findViewById(R.id.main_empty_list);

        logoView = (ImageView) findViewById(R.id.main_logo);

        notesList = (ListView) findViewById(R.id.notes_list);

        addButton = (Button) findViewById(R.id.main_add_note_button);

        emptyImage = (ImageView) findViewById(R.id.main_image_view);

        addButton.setOnClickListener(new CloseActivityListener(this));

        if (Build.VERSION.SDK_INT < 11) {
            logoView.setImageResource(R.drawable.simplenotes_logo);
        }

        if (prefs.getConfig(this) != null) {
    
            // An empty string would make parseInt throw, so only a non-empty value is parsed.
            if (prefs.getConfig(this).length() != 0) {
                configState = Integer.parseInt(prefs.getConfig(this));
            }
        }

        // The count is read before the incremented value is saved. The rating check below
        // therefore sees the old value (a stored 50 shows the dialog and saves 51).
        // CoolSwitchPrompt, called after the save, reads the new one (a stored 59 becomes 60, a
        // multiple of 30).
        launchCount = prefs.getFrequencyOfUse(this);

        ratingState = settings.getInt("rating", 0);

        /* rating prompt */
        
        if (launchCount == 0) {
            prefs.saveFrequencyOfUse(this, 1);
        } else {
            prefs.saveFrequencyOfUse(this, launchCount + 1);
        }
    
        // The prompt needs a positive multiple of 50 and a zero "rating". Only
        // RatingConfirmListener sets rating, so answering No brings the prompt back 50 launches
        // later.
        if ((launchCount > 0 && launchCount % 50 == 0) && ratingState == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.rating_is_important)).setCancelable(false).setPositiveButton("Yes",
                    new RatingConfirmListener(this)).setNegativeButton("No",
                            new RatingCancelListener(this));
            AlertDialog rateAlert = builder.create();
            rateAlert.show();
        }
        
        // cool switch prompt
        new CoolSwitchPrompt(this).showPromptIfNeeded();

        /* Load notes */
        notes = noteStore.queryNotes(this, -1);

        notesAdapter = new NoteListAdapter(this, this, notes);

        notesList.setAdapter(notesAdapter);

        // The logo is hidden and the empty view shown first, then swapped for the list and add
        // button when at least one note exists.
        if (configState == 1) {
            logoView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            if (!notes.isEmpty()) {
                notesList.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                emptyImage.setVisibility(View.GONE);
            }
        }

        notesList.setOnItemClickListener(new NoteItemClickListener(this));
        
        /* Ad */

        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLinearLayout);
        adLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        super.onOptionsItemSelected(item);
        // super's result is ignored, and true is returned for every item, including ids not
        // handled here.
        switch (item.getItemId()) {
        case R.id.make_backup:
           
            /* Make backup */
            NoteBackup backup = new NoteBackup(this);
    
            // The backup runs only from the dialog's Yes button via BackupConfirmListener; the
            // dialog cannot be dismissed with the back key.
            AlertDialog.Builder builder = new AlertDialog.Builder(backup.context);
            builder.setMessage(
                    backup.context.getResources().getString(R.string.backing_up_notes)).setCancelable(
                            false).setPositiveButton("Yes", new BackupConfirmListener(backup)).setNegativeButton("No",
                                    new BackupCancelListener(backup));
            
            AlertDialog backupAlert = builder.create();
            backupAlert.show();
            
            break;
        case R.id.recover_notes:
            
            /* Recover Notes */
            Intent restore = new Intent();
            restore.setClass(this, RecoverFromBackup.class);
            startActivity(restore);
            break;
        case R.id.whats_new:
            startActivity(new Intent(this, WhatsNew.class));
            break;

        }
        
        return true;
    }

    protected void onPause() {
        super.onPause();
        // This is a nested if/else. When configured with notes, it does nothing. When configured
        // with no notes, or for any other configState, it finishes the activity once it leaves the
        // foreground.
        if (configState == 1) if (!notes.isEmpty()) {
        } else {
            finish();
        }
        else finish();
    }

    protected void onResume() {
        super.onResume();
        // A fresh adapter on every resume picks up notes changed elsewhere. noteIdByPosition is
        // not cleared; its entries are overwritten as rows are redrawn.
        notes = noteStore.queryNotes(this, -1);
        notesAdapter = new NoteListAdapter(this, this, notes);
        notesList.setAdapter(notesAdapter);
    }
}
