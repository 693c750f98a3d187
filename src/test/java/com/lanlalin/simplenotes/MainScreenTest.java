/*
 * Checks what the main screen does at launch under Robolectric: the first-launch logo and ad
 * banner, the note list or the empty view once set up, the What's New screen shown once per
 * version, and the rating prompt driven by the stored launch count. Tests set preferences through
 * StartConfigPrefs and VersionHelper before launching, because the screen reads them at startup.
 * launch uses the package's launcher intent, so the activity starts as it would from the home
 * screen.
 */
package com.lanlalin.simplenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen, What's New and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<SimpleNotesActivity> launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SimpleNotesActivity.class, intent).setup();
    }

    private void markWhatsNewSeen() {
        VersionHelper.markWhatsNewSeen(context);
    }

    @Test
    public void firstLaunchShowsLogoAndBannerAndAddButtonCloses() {
        SimpleNotesActivity main = launch().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_logo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.notes_list).getVisibility());
        // The first launch counts itself, so the stored use count is 1 afterwards.
        assertEquals(1, StartConfigPrefs.getFrequencyOfUse(context));
        LinearLayout ads = main.findViewById(R.id.adLinearLayout);
        assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        main.findViewById(R.id.main_add_note_button).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void afterSetupShowsSavedNotesAndStaysWhileTheListShows() {
        markWhatsNewSeen();
        // Both flags are set, so the screen skips the logo and What's New and shows the list area.
        StartConfigPrefs.markConfigured(context);
        ActivityController<SimpleNotesActivity> empty = launch();
        assertEquals(View.GONE, empty.get().findViewById(R.id.main_logo).getVisibility());
        assertEquals(View.VISIBLE, empty.get().findViewById(R.id.main_empty_list).getVisibility());
        assertEquals(View.VISIBLE, empty.get().findViewById(R.id.main_image_view).getVisibility());
        // With no notes, pausing finishes the main screen; with notes listed, it stays open, as
        // checked below.
        empty.pause();
        assertTrue(empty.get().isFinishing());

        // The paragraph and bold tags are rendered rather than shown, so the first row's trimmed
        // text is just the word.
        NoteUtils.insertNote(7, "<p dir=\"ltr\"><b>milk</b></p>", "red", context);
        NoteUtils.insertNote(8, "eggs", "blue", context);
        ActivityController<SimpleNotesActivity> listed = launch();
        ListView list = listed.get().findViewById(R.id.notes_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, listed.get().findViewById(R.id.main_empty_list).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.content_view);
        assertEquals("milk", first.getText().toString().trim());
        listed.pause();
        assertFalse(listed.get().isFinishing());
    }

    @Test
    public void whatsNewShowsOncePerVersionAndFromTheMenu() {
        SimpleNotesActivity main = launch().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WhatsNew.class.getName(), started.getComponent().getClassName());

        WhatsNew whatsNew = Robolectric.buildActivity(WhatsNew.class, started).setup().get();
        String message = ((TextView) whatsNew.findViewById(R.id.whatsnew_message)).getText().toString();
        assertTrue(message.startsWith("What's new"));
        assertFalse(message.contains("<"));
        whatsNew.findViewById(R.id.whatsnew_ok_button).performClick();
        assertTrue(whatsNew.isFinishing());

        SimpleNotesActivity again = launch().get();
        // After OK the same version does not open What's New again, though the menu item still
        // does.
        assertNull(shadowOf(again).getNextStartedActivity());
        shadowOf(again).clickMenuItem(R.id.whats_new);
        assertEquals(WhatsNew.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingWhatsNewMarksTheVersionSeen() {
        // Pausing What's New without pressing OK is enough to mark the version as seen.
        Robolectric.buildActivity(WhatsNew.class).setup().pause();
        assertNull(shadowOf(launch().get()).getNextStartedActivity());
    }

    private AlertDialog ratingPromptAfter(int launches) {
        // The count is stored just before launching, and each launch adds one, so a stored 50
        // makes that launch the 51st.
        StartConfigPrefs.saveFrequencyOfUse(context, launches);
        ShadowAlertDialog.reset();
        launch();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void ratingPromptOnThe51stLaunchUntilRated() {
        markWhatsNewSeen();
        assertNull(ratingPromptAfter(49));

        // A prompt is expected at stored counts 50 and 100 but not at 49; declining leaves the
        // rating flag at 0, so the prompt comes back later.
        AlertDialog no = ratingPromptAfter(50);
        no.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(no.isShowing());
        assertEquals(0, context.getSharedPreferences("StartConfig", 0).getInt("rating", 0));

        // Accepting sets the rating flag to 1 and starts a view intent whose id query parameter is
        // this app's package.
        AlertDialog yes = ratingPromptAfter(100);
        yes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, context.getSharedPreferences("StartConfig", 0).getInt("rating", 0));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.lanlalin.simplenotes", store.getData().getQueryParameter("id"));

        // Once rated, no prompt appears even at a count of 150.
        assertNull(ratingPromptAfter(150));
    }
}
