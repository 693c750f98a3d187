/*
 * Opens the date picker on setupAlarm when the date button is tapped. The dialog itself is built
 * by onCreateDialog for DATE_DIALOG_ID.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class AlarmDateButtonListener implements View.OnClickListener
{
  private setupAlarm alarm;

  public AlarmDateButtonListener(setupAlarm alarm)
  {
    this.alarm = alarm;
  }

  @Override
  public final void onClick(View view)
  {
    alarm.showDialog(setupAlarm.DATE_DIALOG_ID);
  }
}
