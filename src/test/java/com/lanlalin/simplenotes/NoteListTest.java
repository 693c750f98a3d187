/*
 * Follows notes from the editor's list button to the main screen's list, then into the archive
 * screen that a row tap opens, covering its share, edit, discard, save and delete actions.
 * addFromEditor stores text and colour under a widget id and presses the list button, so each call
 * appends one list row. reopen builds a new archive screen from the same intent, so each action is
 * checked against freshly loaded data.
 */
package com.lanlalin.simplenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoteListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Notes put on the list from the editor show on the main screen; a tap opens that row. */
    @Test
    public void tappedRowOpensItsSavedNote() {
        // createWidget supplies the id under which the note text and colour are stored.
        int widget = shadowOf(AppWidgetManager.getInstance(app))
                .createWidget(SimpleNotesAppWidget.class, R.layout.note_widget2_2);
        addFromEditor(widget, "<b>Milk</b> and bread", "red");
        addFromEditor(widget, "Call <i>Ann</i>", "blue");
        VersionHelper.markWhatsNewSeen(app);
        SimpleNotesActivity main = Robolectric.buildActivity(SimpleNotesActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.notes_list);
        // Rows keep insertion order, so the first note added is row 0.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        // List rows show rendered text, with no tags.
        assertEquals("Milk and bread", text(row.findViewById(R.id.content_view)));
        assertEquals(0xfff1592a, ((ColorDrawable) row.findViewById(R.id.color_view).getBackground()).getColor());

        // Tapping row 1 opens the second note, which must keep its blue background.
        shadowOf(list).performItemClick(1);
        Intent open = shadowOf(main).getNextStartedActivity();
        archiveView view = reopen(open);
        assertEquals("Call Ann", text(view.contentView));
        assertEquals(0xff25aae1, ((ColorDrawable) view.contentView.getBackground()).getColor());

        view.findViewById(R.id.archiveviewImageButton).performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Call Ann"));

        view.editButton.performClick();
        assertEquals(View.VISIBLE, view.contentEditor.getVisibility());
        view.contentEditor.insertText("Do: ");
        // Back after editing discards the change, so reopening still shows the old text.
        view.findViewById(R.id.archiveviewBack).performClick();
        assertTrue(view.isFinishing());
        assertEquals("Call Ann", text(reopen(open).contentView));

        view = reopen(open);
        view.editButton.performClick();
        view.contentEditor.insertText("Do: ");
        view.saveButton.performClick();
        assertTrue(view.isFinishing());
        // Saving stores the editor's HTML wrapped in an ltr paragraph with a trailing newline, and
        // the note keeps row id 2.
        assertEquals("<p dir=\"ltr\">Do: Call <i>Ann</i></p>\n", NoteUtils.queryNotes(app, 2).get(0).get("content"));

        view = reopen(open);
        view.findViewById(R.id.archiveviewDelete).performClick();
        assertTrue(view.isFinishing());
        assertTrue(NoteUtils.queryNotes(app, 2).isEmpty());
        // Deleting removes only row 2; row 1 remains.
        assertFalse(NoteUtils.queryNotes(app, 1).isEmpty());
    }

    private void addFromEditor(int widget, String html, String color) {
        NoteUtils.saveNoteText(app, widget, html);
        NoteUtils.saveNoteColor(app, widget, color);
        // The editor gets the widget id and style extras directly instead of from a widget tap.
        Activity edit = Robolectric.buildActivity(Edit.class, new Intent(app, Edit.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget).putExtra("style", "normal")).setup().get();
        edit.findViewById(R.id.listButton).performClick();
    }

    private static archiveView reopen(Intent open) {
        return Robolectric.buildActivity(archiveView.class, open).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString().trim();
    }
}
