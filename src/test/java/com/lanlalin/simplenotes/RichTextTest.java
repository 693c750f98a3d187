/*
 * Checks the editor's style buttons end to end: bold, italic, underline, strike, size and three
 * colours. Text is typed and styled in the Edit screen and then read back as spans in several
 * places: the editor, the home-screen widget, the reopened editor, the notes list, the archive
 * view and the alarm screen. styles() turns the spans on one character into a sorted tag string,
 * and assertStyled compares those strings against a fixed text layout. The second test checks that
 * a second press removes a style and that styles armed at the cursor apply to newly typed text.
 */
package com.lanlalin.simplenotes;

import static com.lanlalin.simplenotes.EditTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class RichTextTest {
    static final int B = android.TextEdit.R.id.btn_bold, I = android.TextEdit.R.id.btn_italic,
            U = android.TextEdit.R.id.btn_underline, S = android.TextEdit.R.id.btn_strike,
            Z = android.TextEdit.R.id.btn_size, RED = android.TextEdit.R.id.btn_red,
            YELLOW = android.TextEdit.R.id.btn_yellow, BLUE = android.TextEdit.R.id.btn_blue;

    /** The styles on the character at index at, e.g. "b i s u z40 ffff0000". */
    static String styles(CharSequence text, int at) {
        // A TreeSet sorts and removes duplicates, so the result has a fixed alphabetical order,
        // e.g. "b ffff0000 i s u z40", whatever order the spans come in.
        TreeSet<String> out = new TreeSet<String>();
        Spanned s = (Spanned) text;
        for (Object o : s.getSpans(at, at + 1, CharacterStyle.class)) {
            // getSpans can also return spans that only touch the queried range; only spans with
            // start <= at < end actually cover the character.
            if (s.getSpanStart(o) > at || s.getSpanEnd(o) <= at) continue;
            // Any StyleSpan whose style is not exactly BOLD is reported as i.
            if (o instanceof StyleSpan) out.add(((StyleSpan) o).getStyle() == Typeface.BOLD ? "b" : "i");
            if (o instanceof UnderlineSpan) out.add("u");
            if (o instanceof StrikethroughSpan) out.add("s");
            if (o instanceof AbsoluteSizeSpan) out.add("z" + ((AbsoluteSizeSpan) o).getSize());
            // Colours come out as unpadded ARGB hex, so opaque red is ffff0000, yellow ffffff00
            // and blue ff0000ff.
            if (o instanceof ForegroundColorSpan) out.add(Integer.toHexString(((ForegroundColorSpan) o).getForegroundColor()));
        }
        return String.join(" ", out);
    }

    /** "ALL b i u s z r y w": ALL has six styles at once, each letter after it one style. */
    static void assertStyled(CharSequence text) {
        assertEquals("ALL b i u s z r y w", text.toString().trim());
        // Index 1 lies inside ALL; index 3 is the space after it and must carry no style.
        assertEquals("b ffff0000 i s u z40", styles(text, 1));
        assertEquals("", styles(text, 3));
        String[] one = {"b", "i", "u", "s", "z40", "ffff0000", "ffffff00", "ff0000ff"};
        // The single letters sit at every second index from 4 to 18: b at 4 must be bold, i at 6
        // italic, and so on through w at 18 blue.
        for (int k = 0; k < one.length; k++) assertEquals(one[k], styles(text, 4 + 2 * k));
    }

    @Test
    public void everyStyleComesBackInEditorWidgetListSavedViewAndAlarm() {
        NoteUtils.saveNoteColor(app(), 2, "blue");
        Intent tap = widgetTap(2);
        ActivityController<Edit> c = Robolectric.buildActivity(Edit.class, tap).setup();
        EditText t = text(c.get());
        // Letters b to r end at index 14; the trailing space leaves the cursor where y and w are
        // typed later.
        type(t, "ALL b i u s z r ");
        int[] buttons = {B, I, U, S, Z, RED};
        for (int k = 0; k < buttons.length; k++) {
            // Pass k styles ALL (indices 0 to 2) and then the single letter at 4+2k with the same
            // button.
            t.setSelection(0, 3);
            click(c.get(), buttons[k]);
            t.setSelection(4 + 2 * k, 5 + 2 * k);
            click(c.get(), buttons[k]);
        }
        t.setSelection(t.length());
        // YELLOW is pressed with no selection at the end, so it arms the colour for the y typed
        // next. The second press disarms it before the space, and BLUE then arms blue for w.
        click(c.get(), YELLOW);
        type(t, "y");
        click(c.get(), YELLOW);
        type(t, " ");
        click(c.get(), BLUE);
        type(t, "w");
        assertStyled(t.getText());
        // Ending the editor's lifecycle and idling the looper lets the note be saved and the
        // widget be redrawn before the widget's text is checked.
        c.pause().stop().destroy();
        idle();
        assertStyled(widgetText(2).getText());

        // Reopening from the same widget tap shows the stored note, so the styles must survive
        // saving and loading.
        c = Robolectric.buildActivity(Edit.class, tap).setup();
        assertStyled(text(c.get()).getText());
        click(c.get(), R.id.listButton);
        SimpleNotesActivity main = Robolectric.buildActivity(SimpleNotesActivity.class,
                shadowOf(c.get()).getNextStartedActivity()).setup().get();
        ListView list = (ListView) main.findViewById(R.id.notes_list);
        assertStyled(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.content_view)).getText());
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(main).getNextStartedActivity();
        // Tapping the first list row starts the archive view, built here from the intent the list
        // started.
        assertStyled(Robolectric.buildActivity(archiveView.class, open).setup().get().contentView.getText());
        // The alarm screen finds the note through the appWidgetId extra.
        alarmWarn warn = Robolectric.buildActivity(alarmWarn.class,
                new Intent().putExtra("appWidgetId", 2)).setup().get();
        assertStyled(((TextView) warn.findViewById(R.id.AlarmMessage)).getText());
    }

    @Test
    public void secondPressRemovesAStyleAndTypingIsStyledWhereItGoes() {
        NoteUtils.saveNoteText(app(), 1, "hello");
        Edit e = Robolectric.buildActivity(Edit.class, widgetTap(1)).setup().get();
        EditText t = text(e);
        for (int button : new int[] {B, I, U, S, Z, RED, YELLOW, BLUE}) {
            t.setSelection(0, 4);
            click(e, button);
            // Each button must add a style to the selection, and a second press on the same
            // selection must remove it, leaving index 1 plain.
            assertNotEquals("", styles(t.getText(), 1));
            t.setSelection(0, 4);
            click(e, button);
            assertEquals("", styles(t.getText(), 1));
        }
        // Size 40 goes on hell (indices 0 to 3); index 4, the o, stays plain.
        t.setSelection(0, 4);
        click(e, Z);
        t.setSelection(5);
        // With the cursor at the end and no selection, B, RED and then BLUE are armed. BLUE
        // replaces RED, so the x typed at 5 gets only bold and blue.
        click(e, B);
        click(e, RED);
        click(e, BLUE);
        type(t, "x");
        assertEquals("z40", styles(t.getText(), 1));
        assertEquals("", styles(t.getText(), 4));
        assertEquals("b ff0000ff", styles(t.getText(), 5));
        // The ? typed at index 2, inside the sized run, gets the still-armed bold and blue plus
        // the size of the run around it, while index 1 keeps only the size.
        t.setSelection(2);
        type(t, "?");
        assertEquals("b ff0000ff z40", styles(t.getText(), 2));
        assertEquals("z40", styles(t.getText(), 1));
    }
}
