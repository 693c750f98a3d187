/*
 * Schedules a repeating wake-up broadcast to AlarmReceiver for the widget shown on the alarmWarn
 * screen, then closes the screen.
 */
package com.lanlalin.simplenotes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;

public final class SetAlarmListener implements View.OnClickListener {
    
    private alarmWarn warnScreen;
    
    public SetAlarmListener(alarmWarn warnScreen) {
        this.warnScreen = warnScreen;
        
    }

    public final void onClick(View v) {
        // Set the alarm here.
        Calendar updateTime = Calendar.getInstance();
        updateTime.setTimeInMillis(System.currentTimeMillis());
        
        final long interval = 
            30 * 1000; // 30 seconds * 1000 milliseconds.
       
        // first alarm in 10 minutes
        updateTime.add(Calendar.MILLISECOND, 10 * 60 * 1000);

        Intent noteIntent = new Intent(warnScreen, AlarmReceiver.class);
        noteIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 
                warnScreen.widgetId);

        // Using widgetId as the request code gives each widget its own PendingIntent. Setting a
        // new alarm with the same one replaces the earlier alarm, and DisableAlarmListener
        // rebuilds it to cancel.
        PendingIntent recurringAlarm = 
            PendingIntent.getBroadcast(warnScreen, warnScreen.widgetId,
                    noteIntent, 0);
        
        // Get the alarm manager service and schedule it to repeat
        AlarmManager alarmManager =
            (AlarmManager) warnScreen.getSystemService(Context.ALARM_SERVICE);

        // Example: a tap at 12:00:00 gives a first broadcast at 12:10:00, then one about every 30
        // seconds (12:10:30, 12:11:00 and so on); RTC_WAKEUP wakes the device for each.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
            updateTime.getTimeInMillis(),
            interval, recurringAlarm);
        
        warnScreen.finish();
    }

}
