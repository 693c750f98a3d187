/*
 * Cancels the repeating alarm of the widget shown on the alarmWarn screen, tells the user with a
 * toast, clears the stored alarm time and closes the screen.
 */
package com.lanlalin.simplenotes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class DisableAlarmListener implements View.OnClickListener {
    
    private alarmWarn warnScreen;
    
    public DisableAlarmListener(alarmWarn warnScreen) {
        this.warnScreen = warnScreen;
    }

    public final void onClick(View v) {

        // The target class and the request code widgetId match those used by SetAlarmListener.
        // Extras are not part of PendingIntent matching, so the PendingIntent built here
        // identifies that alarm for cancel.
        Intent noteIntent = new Intent(warnScreen, AlarmReceiver.class);

        PendingIntent recurringAlarm = 
            PendingIntent.getBroadcast(warnScreen, warnScreen.widgetId,
                    noteIntent, 0);

        // Get the alarm manager service and cancel the alarm
        AlarmManager alarmManager =
            (AlarmManager) warnScreen.getSystemService(Context.ALARM_SERVICE);
        
        alarmManager.cancel(recurringAlarm);
        
        Toast.makeText(warnScreen, R.string.Disable_frequency,
            Toast.LENGTH_SHORT).show();

        warnScreen.noteStore.clearAlarmTime(warnScreen, warnScreen.widgetId);
        
        warnScreen.finish();
    }

}
