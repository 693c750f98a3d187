/*
 * Schedules a repeating wake-up broadcast to AlarmReceiver at the time held in setupAlarm's
 * calendar. It then passes the chosen date and time, as text, to noteStore with the widget id, and
 * closes the screen.
 */
package com.lanlalin.simplenotes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

public final class AlarmSaveListener implements View.OnClickListener
{
  private setupAlarm alarm;

  public AlarmSaveListener(setupAlarm alarm)
  {
    this.alarm = alarm;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(alarm, AlarmReceiver.class);
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, alarm.widgetId);

    // The widget id is used as the request code, so alarms for different widgets get separate
    // pending intents.
    PendingIntent pendingIntent =
                           PendingIntent.getBroadcast(alarm, alarm.widgetId,
                                                      intent, 0);
    AlarmManager alarmManager =
          (AlarmManager)alarm.getSystemService(alarm.ALARM_SERVICE);
    // The alarm fires first at the calendar time and then every 1000 * 30 = 30,000 ms (30
    // seconds).
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                              alarm.calendar.getTimeInMillis(),
                              1000 * 30,
                              pendingIntent);

    // The month field is zero-based, so one is added here; month 0 with day 5 becomes 1/5.
    String formattedDateTime = setupAlarm.formatDateTime(alarm.year, alarm.month + 1, alarm.day, 
                                  alarm.hour, alarm.minute);

    //保存提醒设定时间
    alarm.noteStore.saveAlarmTime(alarm, alarm.widgetId, formattedDateTime);
    alarm.finish();
  }
}
