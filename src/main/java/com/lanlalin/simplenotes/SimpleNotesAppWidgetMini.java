/*
 * Widget provider for the "mini" style. It redraws through NoteUtils.updateWidget on update or on
 * its own refresh broadcast, and deletes note files when widgets are removed.
 */
package com.lanlalin.simplenotes;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

public class SimpleNotesAppWidgetMini extends AppWidgetProvider {
    
    private String style = "mini";
    
    public void onDeleted(Context context, int[] appWidgetIds) {
        
        new NoteUtils().deleteNoteFile(context, appWidgetIds);

        super.onDeleted(context, appWidgetIds);
    }

    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    public void onEnabled(Context context) {
        super.onEnabled(context);
    }
    
    /**
     * Redraws the widget named in a refresh broadcast.
     * 
     * @param context
     *            The application's Context
     * @param intent
     *            The Intent telling us why we got updated
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Each provider compares against its own action string, so a mini refresh does not redraw
        // normal or large widgets; a missing id extra yields -1.
        if (action.equals("com.lanlalin.simplenotes.refresh_notes_mini")) {
            
            System.out.println(intent.getAction());
            
            int notesWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    -1);
            
            new NoteUtils().updateWidget(context, notesWidgetId, style);
            
        }
        
        // Called for every intent, after any refresh, so the base class still routes update,
        // delete, enable and disable broadcasts to the methods here.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int i = 0; i < appWidgetIds.length; i++) {
            new StartConfigPrefs().markConfigured(context);
            new NoteUtils().updateWidget(context, appWidgetIds[i], style);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
