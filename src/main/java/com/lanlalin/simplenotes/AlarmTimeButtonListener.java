/*
 * Opens the time picker on setupAlarm; onCreateDialog builds a 24-hour TimePickerDialog for
 * TIME_DIALOG_ID.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class AlarmTimeButtonListener implements View.OnClickListener
{
  private setupAlarm alarm;

  public AlarmTimeButtonListener(setupAlarm alarm)
  {
    this.alarm = alarm;
  }

  @Override
  public final void onClick(View view)
  {
    alarm.showDialog(setupAlarm.TIME_DIALOG_ID);
  }
}
