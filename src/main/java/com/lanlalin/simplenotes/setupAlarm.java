/*
 * Lets the user pick a date and time for a widget's alarm, with the fields and calendar starting
 * at the current moment. These are shared state: the picker listeners update year, month, day,
 * hour, minute and the calendar together. AlarmSaveListener then reads them to schedule the alarm
 * and to store the formatted time. Dialogs are built on demand in onCreateDialog, keyed by the two
 * dialog ids.
 */
package com.lanlalin.simplenotes;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.widget.Button;

import java.util.Calendar;

public class setupAlarm extends Activity {
  
  Button dateButton;
  Button timeButton;
  private Button saveButton;
  private Button cancelButton;

  /**
   * The two ids only need to differ, because onCreateDialog switches on them.
   */
  static final int TIME_DIALOG_ID = 1212;
  static final int DATE_DIALOG_ID = 1977;

  int year;
  /**
   * Zero-based like Calendar.MONTH, so add one before showing it.
   */
  int month;
  int day;
  int hour;
  int minute;

  /**
   * Serves as the trigger time. Only the year, month, day, hour and minute are ever set, so
   * seconds and milliseconds keep their values from when the activity was created.
   */
  Calendar calendar = Calendar.getInstance();
  int widgetId;

  NoteUtils noteStore = new NoteUtils();

  /**
   * this is passed before onCreate runs; the listener stores the reference and reads the fields
   * only when a date is picked.
   */
  private DatePickerDialog.OnDateSetListener dateListener =
       new AlarmDateSetListener(this);

  /**
   * Left-pads a one-character number with a zero: 7 gives "07" and 12 stays "12".
   */
  public static String padTwoDigits(int digit)
  {
   String digitString = Integer.toString(digit);

    if (digitString.length() == 1)
    {
      digitString = "0" + digitString;
    }

    return digitString;
  }

  /**
   * Builds year/month/day, then a newline, then HH:mm, padding only the hour and minute. For
   * example, month 3, day 5, hour 9, minute 0 end in /3/5 followed by a newline and 09:00. Callers
   * pass the month already made one-based.
   */
  public static String formatDateTime(int year, int month, int day, int hour, int minute)
  {
    String yearString = Integer.toString(year);
    String monthString = Integer.toString(month);
    String dayString = Integer.toString(day);
    String hourString = Integer.toString(hour);
    String minuteString = Integer.toString(minute);

    if (hourString.length() == 1)
    {
      hourString = "0" + hourString;
    }

    if (minuteString.length() == 1)
    {
      minuteString = "0" + minuteString;
    }

    String formattedDateTime =
     yearString + "/" + monthString + "/" + dayString + "\n" +
     hourString + ":" + minuteString;

    return formattedDateTime;
  }

  private TimePickerDialog.OnTimeSetListener timeListener =
        new AlarmTimeSetListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903083);

    // Starts the fields at now, so the buttons and the first picker show the current date and
    // time.
    year = calendar.get(Calendar.YEAR);
    month = calendar.get(Calendar.MONTH);
    day = calendar.get(Calendar.DAY_OF_MONTH);

    hour = calendar.get(Calendar.HOUR_OF_DAY);
    minute = calendar.get(Calendar.MINUTE);

    dateButton = (Button)findViewById(R.id.AlarmDateButton);
    timeButton = (Button)findViewById(R.id.AlarmTimeButton);
     
    saveButton = (Button)findViewById(R.id.AlarmSaveButton);
    cancelButton = (Button)findViewById(R.id.AlarmCancelButton);

    //Add listeners
    saveButton.setOnClickListener(new AlarmSaveListener(this));
    cancelButton.setOnClickListener(new AlarmCancelListener(this));

    dateButton.setText(new StringBuilder()
       .append(year)
       .append("/")
       .append(padTwoDigits(month + 1))
       .append("/")
       .append(padTwoDigits(day)));

    timeButton.setText(new StringBuilder()
                     .append(padTwoDigits(hour))
                     .append(":")
                     .append(padTwoDigits(minute)));

    dateButton.setOnClickListener(new AlarmDateButtonListener(this));
    timeButton.setOnClickListener(new AlarmTimeButtonListener(this));

    // When the extra is missing, INVALID_APPWIDGET_ID is used as is, both as the request code and
    // as the id the time is saved under.
    widgetId = this.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                                           AppWidgetManager.INVALID_APPWIDGET_ID);
  }

  @Override
  protected Dialog onCreateDialog(int id)
  {
    switch (id)
    {
      case DATE_DIALOG_ID:
        // Activity.showDialog builds a dialog once per id and reuses it, so this runs only on the
        // first open of each picker.
        return new DatePickerDialog(this, dateListener, year, month, day);

      case TIME_DIALOG_ID:
        // true selects 24-hour mode, which matches the HH:mm button text.
        return new TimePickerDialog(this, timeListener, hour, minute, true);
    }

    // Returns null for any id other than the two dialog ids.
    return null;
  }
}
