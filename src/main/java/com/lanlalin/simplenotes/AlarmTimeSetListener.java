/*
 * Stores the hour and minute picked in the dialog into setupAlarm and shows them on the time
 * button. It also sets them on the shared calendar that serves as the alarm's trigger time.
 */
package com.lanlalin.simplenotes;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

final class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener
{
  private setupAlarm alarm;

  AlarmTimeSetListener(setupAlarm alarm)
  {
    this.alarm = alarm;
  }

  @Override
  public final void onTimeSet(TimePicker view,
                        int hourOfDay,
                        int minute)
  {
    alarm.hour = hourOfDay;
    alarm.minute = minute;

    // Both parts are zero-padded, so hour 9 and minute 5 show as 09:05.
    alarm.timeButton.setText(new StringBuilder()
                  .append(setupAlarm.padTwoDigits(alarm.hour))
                  .append(":")
                  .append(setupAlarm.padTwoDigits(alarm.minute)));

    alarm.calendar.set(Calendar.HOUR_OF_DAY, alarm.hour);
    alarm.calendar.set(Calendar.MINUTE, alarm.minute);
  }
}
