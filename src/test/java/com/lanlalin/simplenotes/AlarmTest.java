/*
 * Exercises the alarm feature end to end under Robolectric. An alarm is set from the note editor
 * through the date and time pickers, then read back from the shadow alarm manager. It is then
 * either cancelled from the editor, or fired to produce a notification and a warning screen that
 * snoozes or stops it. setAlarm is the shared driver and leaves the editor paused, so callers
 * resume it to see the alarm shown. click, type, text, idle and widgetTap come from EditTest's
 * static import.
 */
package com.lanlalin.simplenotes;

import static com.lanlalin.simplenotes.EditTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * Lists the alarms the shadow alarm manager holds now; an empty list means none were scheduled
     * or all were cancelled.
     */
    static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** The editor's alarm button, then setupAlarm's Save; returns the still paused editor. */
    static ActivityController<Edit> setAlarm(Intent tap, int year, int month, int day, int hour, int minute) {
        ActivityController<Edit> c = Robolectric.buildActivity(Edit.class, tap).setup();
        click(c.get(), R.id.alarmAdd);
        // The started intent is used to build setupAlarm, and the editor is paused first, as it
        // would be when another screen takes over.
        Intent open = shadowOf(c.get()).getNextStartedActivity();
        c.pause();
        setupAlarm setup = Robolectric.buildActivity(setupAlarm.class, open).setup().get();
        click(setup, R.id.AlarmDateButton);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, month, day);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(setup, R.id.AlarmTimeButton);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(hour, minute);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The month argument is zero-based, as for Calendar and DatePickerDialog, while the
        // buttons show it one-based and zero-padded: 2031, 4, 9, 7, 5 must read 2031/05/09 07:05.
        assertEquals(String.format("%d/%02d/%02d %02d:%02d", year, month + 1, day, hour, minute),
                setup.dateButton.getText() + " " + setup.timeButton.getText());
        click(setup, R.id.AlarmSaveButton);
        assertTrue(setup.isFinishing());
        return c;
    }

    @Test
    public void alarmSetInTheEditorIsShownThereAndCancelled() {
        ActivityController<Edit> c = setAlarm(widgetTap(9), 2031, 4, 9, 7, 5);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // Calendar fields are joined unpadded and the month stays zero-based, so May 9 at 07:05
        // reads 2031-4-9 7:5; this checks that the trigger time matches the picked values in local
        // time.
        assertEquals("2031-4-9 7:5", at.get(Calendar.YEAR) + "-" + at.get(Calendar.MONTH) + "-"
                + at.get(Calendar.DAY_OF_MONTH) + " " + at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The alarm repeats every 30000 ms, that is, every 30 seconds.
        assertEquals(30000, alarm.interval);
        Intent fire = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fire.getComponent().getClassName());
        assertEquals(9, fire.getIntExtra("appWidgetId", 0));

        Edit e = c.resume().get();
        // The editor shows the alarm one-based and over two lines, with only the time zero-padded:
        // 2031/5/9, then 07:05.
        assertEquals("2031/5/9\n07:05", e.alarmTimeView.getText().toString());
        assertTrue(e.alarmTimeView.isShown() && e.alarmCancelButton.isShown() && !e.alarmAddButton.isShown());
        click(e, R.id.alarmCancel);
        assertTrue(alarms().isEmpty());
        assertEquals("", NoteUtils.getAlarmTextTime(e, 9));
        assertEquals(View.GONE, e.alarmTimeView.getVisibility());
        assertTrue(e.alarmAddButton.isShown());
    }

    @Test
    public void firedAlarmNotifiesOpensWarningThatSnoozesOrStops() throws Exception {
        NoteUtils.saveNoteColor(app(), 11, "yellow");
        Intent tap = widgetTap(11);
        ActivityController<Edit> c = setAlarm(tap, 2030, 0, 2, 3, 4);
        EditText t = text(c.resume().get());
        type(t, "call mum");
        // Selecting the first four characters before pressing the size button styles that span;
        // the warning screen later checks that the style carried over.
        t.setSelection(0, 4);
        click(c.get(), android.TextEdit.R.id.btn_size);
        // The editor is fully destroyed before the alarm fires, so the text seen afterwards must
        // come from what the editor saved.
        c.pause().stop().destroy();

        // Sending the scheduled PendingIntent runs the receiver at once, without waiting for the
        // trigger time; idle then handles the queued broadcast.
        alarms().get(0).operation.send();
        idle();
        Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(app().getString(2131165229), shadowOf(n).getContentTitle().toString());
        assertEquals("call mum", shadowOf(n).getContentText().toString().trim());
        assertEquals(2130837666, n.icon);
        Intent warnIntent = shadowOf(app()).getNextStartedActivity();
        assertEquals(alarmWarn.class.getName(), warnIntent.getComponent().getClassName());

        n.contentIntent.send();
        idle();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(Edit.class.getName(), open.getComponent().getClassName());
        assertEquals(11, open.getIntExtra("appWidgetId", 0));
        c = Robolectric.buildActivity(Edit.class, open).setup();
        assertEquals("call mum", text(c.get()).getText().toString().trim());
        c.pause();

        alarmWarn warn = Robolectric.buildActivity(alarmWarn.class, warnIntent).setup().get();
        TextView message = (TextView) warn.findViewById(R.id.AlarmMessage);
        assertEquals("call mum", message.getText().toString().trim());
        assertEquals("z40", RichTextTest.styles(message.getText(), 0));
        assertEquals(0xffffF200, ((ColorDrawable) message.getBackground()).getColor());
        // The snooze is expected about ten minutes after the click (before plus 600000 ms, within
        // a 1000 ms tolerance), still for widget 11, and it must replace the alarm rather than add
        // a second one.
        long before = System.currentTimeMillis();
        click(warn, R.id.AlarmWarn_Cancel);
        assertTrue(warn.isFinishing());
        assertEquals(1, alarms().size());
        assertEquals(before + 10 * 60 * 1000, alarms().get(0).triggerAtTime, 1000);
        assertEquals(11, shadowOf(alarms().get(0).operation).getSavedIntent().getIntExtra("appWidgetId", 0));

        // A new warning screen is built from the same intent because the first one finished; OK
        // must cancel the alarm and clear its stored text.
        warn = Robolectric.buildActivity(alarmWarn.class, warnIntent).setup().get();
        click(warn, R.id.AlarmWarn_OK);
        assertTrue(warn.isFinishing());
        assertTrue(alarms().isEmpty());
        assertEquals("", NoteUtils.getAlarmTextTime(warn, 11));
    }
}
