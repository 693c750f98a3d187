/*
 * Cancels a note's alarm from the edit screen and returns the alarm controls and the stored alarm
 * time to the unset state.
 */
package com.lanlalin.simplenotes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class CancelAlarmListener implements View.OnClickListener {
	private Edit activity;

	public CancelAlarmListener(Edit edit) {
		activity = edit;
	}

	@Override
	public final void onClick(View v) {
		// AlarmManager.cancel matches by intent equality, so rebuilding this receiver intent with
		// request code widgetId targets this note's alarm.
		Intent intent1 = new Intent(activity, AlarmReceiver.class);
		PendingIntent sender = PendingIntent.getBroadcast(activity,
				activity.widgetId, intent1, 0);
		AlarmManager am = (AlarmManager) activity
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
		Toast.makeText(activity, R.string.cancel_alarm, Toast.LENGTH_SHORT)
				.show();
		activity.alarmCancelButton.setVisibility(View.GONE);
		activity.alarmTimeView.setVisibility(View.GONE);
		activity.alarmAddButton.setVisibility(View.VISIBLE);
		// With AlarmTime removed, refreshAlarmView finds no alarm on resume and leaves these
		// controls as set here.
		activity.noteHelper.clearAlarmTime(activity, activity.widgetId);
	}
}
