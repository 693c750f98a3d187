/*
 * Prints a text picture of the app's first screens for a person to read, with no assertions.
 * show() writes a heading with the activity's class name and title, then print() walks the
 * window's decor view depth-first. Each visible view prints its text, or else its content
 * description. If the main activity started another activity during setup, that activity is loaded
 * by class name, built from the same started intent and printed the same way.
 */
package com.lanlalin.simplenotes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start, not a test: opens the app the way the home screen does, with the manifest's launcher
 * intent, and prints what the screen shows. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanlalin.simplenotes");
        Activity main = Robolectric.buildActivity(SimpleNotesActivity.class, launch).setup().get();
        show(main);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // Only the first intent the main activity started is followed; if it started none, only
        // the main screen is printed.
        if (next != null) {
            System.out.println("It opens " + next.getComponent().getClassName() + ":");
            // The class named in the intent is loaded by name and must be an Activity, otherwise
            // asSubclass throws.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            show(Robolectric.buildActivity(screen, next).setup().get());
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, so children of a GONE or INVISIBLE
        // group are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Non-empty text wins over the content description. Views with neither print nothing, but
        // their children are still visited.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
