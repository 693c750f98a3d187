/*
 * Runs the three widget sizes the way a launcher would, with Robolectric's ShadowAppWidgetManager
 * as the host. addWidget reads a provider's meta-data to bind a widget and learn its setup
 * activity. configure() starts that activity for the new id, and widget() idles the main looper
 * before returning the drawn view. The tests compare several results: note text spans, text
 * colour, background pixels, the Edit intent a tap sends, per-note preference files, setup
 * results, and the image picker's filtering and returned path.
 */
package com.lanlalin.simplenotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** The widgets, their setup screens and the image picker, as the home screen runs them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Index s here matches SIZES[s] (0 normal, 1 mini, 2 large), and the per-size arrays in every
     * test follow the same order.
     */
    static final Class<?>[] PROVIDERS = {SimpleNotesAppWidget.class, SimpleNotesAppWidgetMini.class,
            SimpleNotesAppWidgetLarge.class};
    static final String[] SIZES = {"normal", "mini", "large"};
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));

    /** Adds a widget as the home screen does: reads the provider info, binds, sends APPWIDGET_UPDATE. */
    @SuppressWarnings("unchecked")
    int addWidget(int size, String[] configure) throws Exception {
        // configure is an out parameter: slot 0 receives the provider's setup activity class name,
        // or null if the attribute is absent.
        PackageManager pm = app.getPackageManager();
        XmlResourceParser x = pm.getReceiverInfo(new ComponentName(app, PROVIDERS[size]),
                PackageManager.GET_META_DATA).loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // Skips to the first start tag, the root element that carries the provider attributes.
        while (x.next() != XmlResourceParser.START_TAG) { }
        String ns = "http://schemas.android.com/apk/res/android";
        configure[0] = x.getAttributeValue(ns, "configure");
        // Binds using the provider's initial layout, or 0 when the attribute is absent; the
        // returned value is the new widget id.
        return host.createWidget((Class) PROVIDERS[size], x.getAttributeResourceValue(ns, "initialLayout", 0));
    }

    View widget(int id) {
        // Runs queued broadcasts and updates first, so the view reflects the latest saved note and
        // settings.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getViewFor(id);
    }

    static int pixel(Drawable d) {
        // Samples only the pixel at (1,1), which is enough for solid backgrounds; the drawable
        // must be a BitmapDrawable or the cast throws.
        return ((BitmapDrawable) d).getBitmap().getPixel(1, 1);
    }

    Activity configure(String[] configure, int id) throws Exception {
        Intent it = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, configure[0])
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // Fails early if the manifest does not resolve the setup activity for this action.
        assertNotNull(app.getPackageManager().resolveActivity(it, 0));
        return Robolectric.buildActivity(Class.forName(configure[0]).asSubclass(Activity.class), it).setup().get();
    }

    @Test
    public void widgetsDrawTheirNotesOpenEditAndDeleteTheirFiles() throws Exception {
        // One theme and colour pair per size, in SIZES order; backgrounds and texts below follow
        // the same order.
        String[][] themes = {{"blackglass", "green"}, {"miniClassic", "red"}, {"oldLarge", "blue"}};
        int[] backgrounds = {R.drawable.bubsmile_focused, R.drawable.microblog5_focused, R.drawable.bubmb1_focused};
        int[] texts = {R.id.widget_text, R.id.widget_text_mini, R.id.widget_text_large};
        for (int s = 0; s < 3; s++) {
            int id = addWidget(s, new String[1]);
            // Adding a widget of any size must leave the StartConfig value config at 1.
            assertEquals("1", app.getSharedPreferences("StartConfig", 0).getString("config", ""));
            TextView text = widget(id).findViewById(texts[s]);
            // A new widget has no note text and shows the empty-note hint.
            assertEquals("", text.getText().toString());
            assertEquals(app.getString(R.string.text_empty), text.getHint());

            // The HTML puts bold on Milk, size 40 on the size word, which starts at index 5, and
            // red on eggs.
            NoteUtils.saveNoteText(app, id, "<p><b>Milk</b> <span style=\"font-size:40px;\">" + SIZES[s]
                    + "</span> <font color=\"#ff0000\">eggs</font></p>");
            NoteUtils.saveNoteStyle(app, id, themes[s][0]);
            NoteUtils.saveNoteColor(app, id, themes[s][1]);
            // Refresh actions differ by size: no suffix for normal, and _mini or _large for the
            // others.
            app.sendBroadcast(new Intent("com.lanlalin.simplenotes.refresh_notes" + (s == 0 ? "" : "_" + SIZES[s]))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
            View v = widget(id);
            text = v.findViewById(texts[s]);
            Spanned note = (Spanned) text.getText();
            assertEquals("Milk " + SIZES[s] + " eggs", note.toString().trim());
            assertEquals(1, note.getSpans(0, 4, StyleSpan.class).length);
            assertEquals(40, note.getSpans(5, 6, AbsoluteSizeSpan.class)[0].getSize());
            // A character near the end of the text, inside eggs, must be opaque red.
            assertEquals(0xffff0000, note.getSpans(note.length() - 3, note.length() - 2,
                    ForegroundColorSpan.class)[0].getForegroundColor());
            // The blackglass normal widget draws white text; the other two themes here draw black.
            assertEquals(s == 0 ? Color.WHITE : Color.BLACK, text.getCurrentTextColor());
            ImageView background = v.findViewById(R.id.widget_layout);
            assertEquals(pixel(app.getDrawable(backgrounds[s])), pixel(background.getDrawable()));

            // Tapping the background must start Edit for this widget id, with the size name passed
            // as style.
            background.performClick();
            Intent edit = shadowOf(app).getNextStartedActivity();
            assertEquals(Edit.class.getName(), edit.getComponent().getClassName());
            assertEquals(id, edit.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
            assertEquals(SIZES[s], edit.getStringExtra("style"));

            // Each note is kept in its own preferences file, notes<id>.xml, which deleting the
            // widget must remove.
            File file = new File(app.getApplicationInfo().dataDir, "shared_prefs/notes" + id + ".xml");
            assertTrue(file.exists());
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                    .setClass(app, PROVIDERS[s]).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(file.exists());
            // Toasts accumulate across the loop, one per deleted widget, so after size s the count
            // is s+1.
            assertEquals(s + 1, ShadowToast.shownToastCount());
            assertEquals(app.getString(R.string.toast_deleted), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void setupScreensSaveEachThemeAndColourAndRefreshTheirWidget() throws Exception {
        // Theme buttons per size, and large has only one. names lists all seven themes in this
        // same order and is indexed by n, which advances once per theme.
        int[][] themes = {{R.id.config_normal, R.id.config_classic, R.id.config_blackglass},
                {R.id.mini_normal, R.id.mini_classic, R.id.mini_blackglass}, {R.id.config_large_old}};
        // The large setup screen reuses the normal screen's colour ids.
        int[][] colours = {{R.id.config_yellow, R.id.config_red, R.id.config_blue, R.id.config_green},
                {R.id.mini_yellow, R.id.mini_red, R.id.mini_blue, R.id.mini_green},
                {R.id.config_yellow, R.id.config_red, R.id.config_blue, R.id.config_green}};
        String[] names = {"normal", "classic", "blackglass", "miniNormal", "miniClassic", "miniBlackglass", "oldLarge"};
        int n = 0;
        for (int s = 0; s < 3; s++) {
            for (int theme : themes[s]) {
                for (int colour : colours[s]) {
                    String[] configure = new String[1];
                    // A fresh widget for every theme and colour pair, so each setup screen starts
                    // with nothing chosen.
                    int id = addWidget(s, configure);
                    Activity setup = configure(configure, id);
                    setup.findViewById(theme).performClick();
                    // Choosing a theme hides its button and shows the colour buttons.
                    assertEquals(View.GONE, setup.findViewById(theme).getVisibility());
                    View button = setup.findViewById(colour);
                    assertEquals(View.VISIBLE, button.getVisibility());
                    // The colour button's own background pixel is the expected widget background,
                    // compared after the click.
                    int skin = pixel(button.getBackground());
                    button.performClick();
                    SharedPreferences note = app.getSharedPreferences("notes" + id, 0);
                    assertEquals(names[n], note.getString("style", null));
                    // The saved colour is the button's content description in lower case.
                    assertEquals(button.getContentDescription().toString().toLowerCase(), note.getString("color", null));
                    assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
                    assertTrue(setup.isFinishing());
                    // the skin shows the colour that the widget is then drawn on
                    assertEquals(skin, pixel(((ImageView) widget(id).findViewById(R.id.widget_layout)).getDrawable()));
                }
                n++;
            }
            // One more widget per size, closed with Done and no choice: the result must be
            // cancelled and no style saved.
            String[] configure = new String[1];
            int id = addWidget(s, configure);
            Activity setup = configure(configure, id);
            setup.findViewById(R.id.config_done).performClick();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(setup).getResultCode());
            assertNull(app.getSharedPreferences("notes" + id, 0).getString("style", null));
        }
    }

    static void png(String path, int width, int height, int colour) throws Exception {
        // A solid single-colour ARGB bitmap. PNG is lossless, so the quality value has no effect
        // and every pixel keeps its exact colour.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        image.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(path)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void pickerShowsItsFolderAndReturnsOnlyAFittingImage() throws Exception {
        int[] imageButtons = {R.id.config_image, R.id.mini_image, R.id.config_large_image};
        int[] messages = {R.string.you_must_add_photos_to_the, R.string.you_must_add_photos_to_mini,
                R.string.you_must_add_photos_to_large};
        // Runs large, mini, then normal. Every size checks the picker's empty-folder message and
        // folder, but only normal (s == 0) goes on to add images.
        for (int s = 2; s >= 0; s--) {
            String[] configure = new String[1];
            int id = addWidget(s, configure);
            Activity setup = configure(configure, id);
            setup.findViewById(imageButtons[s]).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(setup).getNextStartedActivityForResult();
            assertEquals(SIZES[s], pick.intent.getStringExtra("style"));
            SelectNoteImage picker = Robolectric.buildActivity(SelectNoteImage.class, pick.intent).setup().get();
            assertEquals(app.getString(messages[s]),
                    ((TextView) picker.findViewById(R.id.select_grid_empty)).getText().toString());
            // The picker's folder must exist even before it holds any images.
            assertTrue(new File(picker.adapter.folderPath).isDirectory());
            if (s > 0) {
                continue;
            }
            // normal takes at most 250x250
            png(picker.adapter.folderPath + "fits.png", 200, 100, Color.MAGENTA);
            png(picker.adapter.folderPath + "too-wide.png", 300, 100, Color.CYAN);
            // A new picker scans the folder again, now holding two files.
            picker = Robolectric.buildActivity(SelectNoteImage.class, pick.intent).setup().get();
            GridView grid = picker.findViewById(R.id.select_grid_view);
            // Idling lets the grid create and lay out its two cells.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, grid.getChildCount());
            // The listing order of the files is not fixed, so the fitting image's index is found
            // by name, and the other cell is 1 - fits.
            int fits = picker.adapter.imageFiles[0].getName().equals("fits.png") ? 0 : 1;
            ImageView big = grid.getChildAt(1 - fits).findViewById(R.id.item_image);
            // The too-wide file is shown as the bom_03 placeholder instead of its own pixels.
            assertEquals(pixel(app.getDrawable(R.drawable.bom_03)), pixel(big.getDrawable()));
            ImageView fitting = grid.getChildAt(fits).findViewById(R.id.item_image);
            assertEquals(Color.MAGENTA, pixel(fitting.getDrawable()));

            // Picking the too-wide image leaves the picker open; only the fitting one finishes it,
            // returning the file path.
            grid.performItemClick(big, 1 - fits, 0);
            assertFalse(picker.isFinishing());
            grid.performItemClick(fitting, fits, 0);
            assertTrue(picker.isFinishing());
            Intent result = shadowOf(picker).getResultIntent();
            String path = picker.adapter.imageFiles[fits].getPath();
            assertEquals(path, result.getStringExtra("imageFile"));

            // Hands the picker's result back to the setup screen, as the system would for
            // startActivityForResult.
            shadowOf(setup).receiveResult(pick.intent, shadowOf(picker).getResultCode(), result);
            SharedPreferences note = app.getSharedPreferences("notes" + id, 0);
            // A picked image is stored as style custom, with the file path kept in the color
            // setting.
            assertEquals("custom", note.getString("style", null));
            assertEquals(path, note.getString("color", null));
            assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
            Bitmap background = ((BitmapDrawable) ((ImageView) widget(id).findViewById(R.id.widget_layout))
                    .getDrawable()).getBitmap();
            // The widget draws the chosen file at its own 200x100 size.
            assertEquals(200, background.getWidth());
            assertEquals(100, background.getHeight());
            assertEquals(Color.MAGENTA, background.getPixel(1, 1));
        }
    }
}
