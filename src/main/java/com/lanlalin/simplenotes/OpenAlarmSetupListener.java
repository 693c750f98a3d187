/*
 * Opens the alarm setup screen for the edited widget; on return, Edit.onResume shows any alarm
 * that was saved.
 */
package com.lanlalin.simplenotes;

import android.content.Intent;
import android.view.View;

public final class OpenAlarmSetupListener implements View.OnClickListener {
	private Edit activity;

	public OpenAlarmSetupListener(Edit edit) {
		activity = edit;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, setupAlarm.class);
		// The key is the same string as AppWidgetManager.EXTRA_APPWIDGET_ID.
		intent.putExtra("appWidgetId", activity.widgetId);
		activity.startActivity(intent);
	}
}
