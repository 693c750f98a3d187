/*
 * Reads and writes the launch counter and the widget-configured flag as static helpers, often
 * called through an instance. Widget providers call markConfigured; SimpleNotesActivity reads and
 * saves the counter, and CoolSwitchPrompt reads it.
 */
package com.lanlalin.simplenotes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in the "StartConfig" preferences, opened with MODE_PRIVATE.
 * SimpleNotesActivity and VersionHelper read the same file.
 */
public final class StartConfigPrefs{
    
    public StartConfigPrefs(){
        super();
    }
    
    static void markConfigured(Context context){
        SharedPreferences settings = context.getSharedPreferences("StartConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Stored as the string "1", which SimpleNotesActivity parses with Integer.parseInt.
        editor.putString("config", "1");
        editor.commit();
    }
    
    static void saveFrequencyOfUse(Context context, int frequency){
        SharedPreferences settings = context.getSharedPreferences("StartConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("frequencyOfUse", frequency);
        editor.commit();
    }

    static String getConfig(Context context){
        SharedPreferences settings = context.getSharedPreferences("StartConfig", Context.MODE_PRIVATE);
        // The "" default stands for never configured, so callers check the length before parsing.
        return settings.getString("config", "");
    }

    static int getFrequencyOfUse(Context context){
        SharedPreferences settings = context.getSharedPreferences("StartConfig", Context.MODE_PRIVATE);
        // Returns 0 until the first save, which is how SimpleNotesActivity detects the first
        // launch.
        return settings.getInt("frequencyOfUse", 0);
    }
}
