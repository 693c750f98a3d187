/*
 * When the alarm broadcast arrives, posts a notification that shows the widget's note text and
 * opens Edit for that widget, then launches alarmWarn for the same widget. Both intents carry the
 * widget id read from the incoming intent.
 */
package com.lanlalin.simplenotes;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;

import android.TextEdit.SpanTagHandler;

public class AlarmReceiver extends BroadcastReceiver {
	private int notificationId;
	private int widgetId;

	@Override
	public void onReceive(Context context, Intent intent) {
		// This is -1 if the intent has no appWidgetId extra, which makes the notification id
		// 88887; widget 5 gives 88893.
		this.widgetId = intent.getIntExtra("appWidgetId", -1);
		// one notification per widget
		this.notificationId = 88888 + this.widgetId;

		NoteUtils settings = new NoteUtils();
		String alarmTxt = SpanTagHandler.markSizeSpans(settings.getNoteText(
				context, this.widgetId));

		Spanned spanHtml = Html.fromHtml(alarmTxt, null, new SpanTagHandler());
		Intent editIntent = new Intent(context, com.lanlalin.simplenotes.Edit.class);

		editIntent.putExtra("appWidgetId", this.widgetId);
		// Using the widget id as the request code keeps each widget's PendingIntent distinct, so
		// one widget's Edit extras do not replace another's.
		PendingIntent pi = PendingIntent.getActivity(context, this.widgetId,
				editIntent, 0);
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification nf = new Notification(2130837666, context
				.getString(2131165229), System.currentTimeMillis());
		// Every default: sound, vibration and lights.
		nf.defaults = Notification.DEFAULT_ALL;
		nf.setLatestEventInfo(context,
				context.getString(2131165229), spanHtml, pi);

		nm.notify(this.notificationId, nf);
		Intent it = new Intent(context,
				com.lanlalin.simplenotes.alarmWarn.class);

		it.putExtra("appWidgetId", this.widgetId);
		// Required because a receiver's Context is not an Activity.
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
}
