/*
 * Checks when the dialog asking the user to get another app appears, by presetting the saved
 * launch count and then launching the main activity once. Each launch is built from the launcher
 * intent. The latest AlertDialog then tells whether a prompt is on screen. The prompt needs a
 * specific other package to be installed and appears only on the 30th, 60th or 90th launch. It
 * comes back after No and stops after Yes, which opens a store page with ACTION_VIEW.
 */
package com.lanlalin.simplenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PromptTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The cross-app prompt shows on every 30th launch until it is answered Yes. */
    @Test
    public void promptEveryThirtiethLaunchUntilYes() {
        VersionHelper.markWhatsNewSeen(app);
        // The count is preset to 29, so the next launch is the 30th; it still shows nothing
        // because the other package is not installed yet.
        StartConfigPrefs.saveFrequencyOfUse(app, 29);
        launch();
        assertFalse(prompted());

        PackageInfo coolSymbols = new PackageInfo();
        coolSymbols.packageName = "com.lanlalin.coolsymbols";
        shadowOf(app.getPackageManager()).installPackage(coolSymbols);
        // Reset to 0 after installing the package: of launches 1 to 30, only the 30th may show the
        // dialog.
        StartConfigPrefs.saveFrequencyOfUse(app, 0);
        for (int i = 1; i <= 30; i++) {
            launch();
            assertEquals("launch " + i, i == 30, prompted());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.coolswitch_prompt), shadowOf(dialog).getMessage());
        answer(AlertDialog.BUTTON_NEGATIVE);

        // After No, a preset of 59 makes the next launch the 60th, and the dialog comes back.
        StartConfigPrefs.saveFrequencyOfUse(app, 59);
        SimpleNotesActivity main = launch();
        assertTrue(prompted());
        answer(AlertDialog.BUTTON_POSITIVE);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.lanlalin.coolswitch", link.getDataString());

        // After Yes, the 90th launch shows nothing.
        StartConfigPrefs.saveFrequencyOfUse(app, 89);
        launch();
        assertFalse(prompted());
    }

    /**
     * Builds a fresh main activity from the launcher intent and runs it to resumed; each call is
     * one launch for the counter.
     */
    private SimpleNotesActivity launch() {
        return Robolectric.buildActivity(SimpleNotesActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    /**
     * True only while the most recent dialog is still on screen, so a prompt answered earlier
     * reads as false.
     */
    private static boolean prompted() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing();
    }

    private static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs the main looper's queued work so the dismissal that follows the click has happened
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
