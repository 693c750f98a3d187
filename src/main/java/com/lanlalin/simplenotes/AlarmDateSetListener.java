/*
 * Copies the date chosen in the picker into setupAlarm's shared year, month and day fields and
 * shows it on the date button. It also writes the date into the activity's calendar, which
 * AlarmSaveListener later reads as the trigger time.
 */
package com.lanlalin.simplenotes;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

final class AlarmDateSetListener implements DatePickerDialog.OnDateSetListener
{
  private setupAlarm alarm;

  AlarmDateSetListener(setupAlarm alarm)
  {
    this.alarm =
         alarm;
  }

  @Override
  public final void onDateSet(DatePicker view,
                        int year,
                        int monthOfYear,
                        int dayOfMonth)
  {
    alarm.year = year;
    alarm.month = monthOfYear;
    alarm.day = dayOfMonth;

    // The picker's month is zero-based, so one is added only for display; for example, monthOfYear
    // 0 with day 5 shows as /01/05.
    alarm.dateButton.setText(new StringBuilder()
        .append(alarm.year)
        .append("/")
        .append(setupAlarm.padTwoDigits(alarm.month + 1))
        .append("/")
        .append(setupAlarm.padTwoDigits(alarm.day)));

    // Only the date fields are set here, so the hour and minute already in the calendar are kept.
    alarm.calendar.set(Calendar.YEAR, year);
    alarm.calendar.set(Calendar.MONTH, alarm.month);
    alarm.calendar.set(Calendar.DAY_OF_MONTH, alarm.day);
  }
}
