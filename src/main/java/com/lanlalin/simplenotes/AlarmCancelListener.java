/*
 * Closes the alarm setup screen when its cancel button is tapped. Nothing is scheduled or stored
 * on this path.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class AlarmCancelListener implements View.OnClickListener
{
  private setupAlarm alarm;

  public AlarmCancelListener(setupAlarm alarm)
  {
    this.alarm = alarm;
  }

  @Override
  public final void onClick(View v)
  {
    alarm.finish();
  }
}
