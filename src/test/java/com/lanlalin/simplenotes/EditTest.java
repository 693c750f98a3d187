/*
 * Tests the widget-driven note editor and the symbol and image screens, and supplies static
 * helpers that other test classes import. widgetTap binds and updates a widget under the shadow
 * widget manager, clicks its layout and returns the activity intent that the click started, so
 * tests open the editor the way a home-screen tap does. type inserts one character at a time at
 * the selection end, so the cursor moves past each character and the text appears in order. idle
 * drains the main looper so that posted work, such as widget updates, finishes before the
 * assertions run.
 */
package com.lanlalin.simplenotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.TextEdit.Symbol;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditTest {
    static Application app() { return RuntimeEnvironment.getApplication(); }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Puts a normal widget on the home screen and taps it; returns the intent that the tap starts. */
    static Intent widgetTap(int id) {
        AppWidgetManager awm = AppWidgetManager.getInstance(app());
        shadowOf(awm).bindAppWidgetId(id, new ComponentName(app(), SimpleNotesAppWidget.class));
        // An update for this id is sent so the widget has views before getViewFor reads them.
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(app(), SimpleNotesAppWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        idle();
        shadowOf(awm).getViewFor(id).findViewById(R.id.widget_layout).performClick();
        return shadowOf(app()).getNextStartedActivity();
    }

    static TextView widgetText(int id) {
        return (TextView) shadowOf(AppWidgetManager.getInstance(app())).getViewFor(id).findViewById(R.id.widget_text);
    }

    static EditText text(Activity a) { return (EditText) a.findViewById(android.TextEdit.R.id.edittext_html); }

    static void click(Activity a, int id) { a.findViewById(id).performClick(); }

    static void type(EditText t, String s) {
        for (char c : s.toCharArray()) t.getText().insert(t.getSelectionEnd(), String.valueOf(c));
    }

    @Test
    public void widgetTapOpensEditorThatSavesClearsSharesListsAndCloses() {
        NoteUtils.saveNoteColor(app(), 4, "red");
        Intent tap = widgetTap(4);
        assertEquals(Edit.class.getName(), tap.getComponent().getClassName());
        ActivityController<Edit> c = Robolectric.buildActivity(Edit.class, tap).setup();
        EditText t = text(c.get());
        assertEquals(0xfff1592a, ((ColorDrawable) t.getBackground()).getColor());
        type(t, "milk and tea");
        // Pausing the editor is enough for the text to reach the widget once the looper idles; no
        // save button is pressed.
        c.pause();
        idle();
        assertEquals("milk and tea", widgetText(4).getText().toString().trim());

        c = Robolectric.buildActivity(Edit.class, tap).setup();
        assertEquals("milk and tea", text(c.get()).getText().toString().trim());
        click(c.get(), R.id.share);
        // The share button starts a chooser; the real send intent is its EXTRA_INTENT, whose text
        // starts with the note followed by a line naming the app.
        Intent share = shadowOf(c.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("milk and tea\n from SimpleNotes"));
        click(c.get(), R.id.clearbutton);
        assertEquals("", text(c.get()).getText().toString());
        // Saving after a clear stores an empty note, and the widget then falls back to its hint
        // text.
        click(c.get(), R.id.edit_save_button);
        assertTrue(c.get().isFinishing());
        c.pause();
        idle();
        assertEquals("", NoteUtils.getNoteText(app(), 4));
        assertEquals("Tap to write a note", widgetText(4).getHint().toString());

        c = Robolectric.buildActivity(Edit.class, tap).setup();
        type(text(c.get()), "bread");
        // The list button adds the note to the list, opens the main screen and closes the editor.
        click(c.get(), R.id.listButton);
        assertEquals("Note added to the list", ShadowToast.getTextOfLatestToast());
        assertTrue(NoteUtils.queryNotes(app(), -1).get(0).get("content").contains("bread"));
        assertEquals(SimpleNotesActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.get().isFinishing());

        c = Robolectric.buildActivity(Edit.class, tap).setup();
        click(c.get(), R.id.closeArea);
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void tappedSymbolsLandAtTheCursor() {
        ActivityController<Edit> c = Robolectric.buildActivity(Edit.class, widgetTap(6)).setup();
        EditText t = text(c.get());
        type(t, "ab");
        t.setSelection(1);
        // Two symbols are picked, grid position 2 and then position 0, each inserted at the
        // cursor. With the cursor between a and b, the first symbol lands there and the second
        // after it, so the expected string has position 2's symbol before position 0's, both
        // between a and b.
        for (int position : new int[] {2, 0}) {
            click(c.get(), android.TextEdit.R.id.btn_symbol);
            ShadowActivity.IntentForResult pick = shadowOf(c.get()).getNextStartedActivityForResult();
            // The editor is paused while Symbol runs, then receives the result before it resumes,
            // in the same order as a real return.
            c.pause();
            Symbol symbol = Robolectric.buildActivity(Symbol.class, pick.intent).setup().get();
            ((GridView) symbol.findViewById(android.TextEdit.R.id.symbol_grid)).performItemClick(null, position, position);
            assertTrue(symbol.isFinishing());
            shadowOf(c.get()).receiveResult(pick.intent, shadowOf(symbol).getResultCode(), shadowOf(symbol).getResultIntent());
            c.resume();
        }
        assertEquals("a\u2665\u260fb", t.getText().toString());

        // Built with no intent, Symbol shows its picker button while the package it links to is
        // absent, and the click opens that package's store page.
        Symbol symbol = Robolectric.buildActivity(Symbol.class).setup().get();
        click(symbol, android.TextEdit.R.id.symbol_picker);
        assertTrue(shadowOf(symbol).getNextStartedActivity().getDataString().endsWith("id=com.example.coolsymbols"));
        // Once the package is installed, a newly built Symbol screen hides the button.
        shadowOf(app().getPackageManager()).addPackage("com.example.coolsymbols");
        symbol = Robolectric.buildActivity(Symbol.class).setup().get();
        assertFalse(symbol.findViewById(android.TextEdit.R.id.symbol_picker).isShown());
    }

    @Test
    public void imageScreenReturnsItsPosition() {
        // The first image is the one clicked, so the result reports image 1 and passes back
        // position 3 from the launching intent.
        android.TextEdit.Image image = Robolectric.buildActivity(android.TextEdit.Image.class,
                new Intent(app(), android.TextEdit.Image.class).putExtra("position", 3)).setup().get();
        ImageView view = (ImageView) ((LinearLayout) image.findViewById(android.TextEdit.R.id.image_linear)).getChildAt(0);
        assertEquals(android.TextEdit.R.drawable.img1, shadowOf(view.getDrawable()).getCreatedFromResId());
        view.performClick();
        assertEquals(4097, shadowOf(image).getResultCode());
        assertEquals(1, shadowOf(image).getResultIntent().getIntExtra("image", 0));
        assertEquals(3, shadowOf(image).getResultIntent().getIntExtra("position", 0));
        assertTrue(image.isFinishing());
    }
}
