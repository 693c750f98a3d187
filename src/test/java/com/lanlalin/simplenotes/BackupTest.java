/*
 * Checks the backup and restore menu actions against a real folder on the emulated external
 * storage. A backup is written only after its confirmation dialog is accepted, and each note
 * becomes one pipe-separated line. Restore lists the files in that folder, asks again, and refills
 * the emptied note list; the test then compares every restored field except the row id. answer
 * clicks a dialog button, runs the main looper and checks that the dialog closed.
 */
package com.lanlalin.simplenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The backup folder, which the tests read directly to find the file that was written.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "SimpleNotes/backup");

    /** The menu's backup writes every listed note to a dated file and toasts its path. */
    @Test
    public void backupWritesEveryListedNote() throws Exception {
        NoteUtils.insertNote(3, "<b>Milk</b>", "red", app);
        NoteUtils.insertNote(4, "Call <i>Ann</i>", "blue", app);
        SimpleNotesActivity main = launchMain();
        shadowOf(main).clickMenuItem(R.id.make_backup);
        // Declining must write nothing, not even create the folder.
        answer(false);
        assertFalse(folder.exists());

        shadowOf(main).clickMenuItem(R.id.make_backup);
        answer(true);
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith("-backupAll.html"));
        String toast = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(toast.startsWith(app.getString(2131165259) + "\n"));
        // The toast's second line is the file path; canonical files are compared so that different
        // forms of the same path still match.
        assertEquals(files[0].getCanonicalFile(), new File(toast.split("\n")[1]).getCanonicalFile());
        String[] lines = new String(Files.readAllBytes(files[0].toPath())).split("\n");
        assertEquals(2, lines.length);
        // Each line holds the row id, the first insertNote argument, the HTML unchanged, the
        // colour and a date-time, and ends in <br><hr>; rows 1 and 2 follow the two inserts in
        // order.
        assertTrue(lines[0].matches("1\\|3\\|<b>Milk</b>\\|red\\|[-0-9: ]+<br><hr>"));
        assertTrue(lines[1].matches("2\\|4\\|Call <i>Ann</i>\\|blue\\|[-0-9: ]+<br><hr>"));
    }

    /** Recover lists the backups and restores a chosen one, row by row, into an emptied list, "|" in a note too. */
    @Test
    public void restoreRefillsEmptiedList() {
        SimpleNotesActivity main = launchMain();
        shadowOf(main).clickMenuItem(R.id.recover_notes);
        RecoverFromBackup recover = openRecover(main);
        assertEquals(View.VISIBLE, recover.findViewById(R.id.recover_empty_display).getVisibility());
        assertEquals(View.GONE, recover.findViewById(R.id.file_list).getVisibility());

        NoteUtils.insertNote(3, "<b>Milk</b>", "red", app);
        NoteUtils.insertNote(4, "Call <i>Ann</i>", "blue", app);
        // An empty note and a note that contains and ends with | check that the pipe-separated
        // lines still restore these cases correctly.
        NoteUtils.insertNote(4, "", "yellow", app);
        NoteUtils.insertNote(5, "Eggs | bread|", "red", app);
        ArrayList<Map<String, String>> saved = NoteUtils.queryNotes(app, -1);
        shadowOf(main).clickMenuItem(R.id.make_backup);
        answer(true);
        // Every saved note is deleted by row id, so the restore starts from an empty list.
        for (Map<String, String> note : saved) {
            NoteUtils.deleteNote(app, Integer.parseInt(note.get("_id")));
        }

        shadowOf(main).clickMenuItem(R.id.recover_notes);
        recover = openRecover(main);
        ListView list = recover.findViewById(R.id.file_list);
        assertEquals(folder.listFiles()[0].getName(), ((TextView) list.getChildAt(0)).getText());
        shadowOf(list).performItemClick(0);
        // Declining the restore prompt leaves the list empty and keeps the screen open.
        answer(false);
        assertTrue(NoteUtils.queryNotes(app, -1).isEmpty());
        assertFalse(recover.isFinishing());

        ShadowToast.reset();
        shadowOf(list).performItemClick(0);
        answer(true);
        assertTrue(recover.isFinishing());
        // Exactly four toasts follow the restore of four notes, and the last must equal the string
        // resource read here.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(app.getString(2131165258), ShadowToast.getTextOfLatestToast());
        ArrayList<Map<String, String>> restored = NoteUtils.queryNotes(app, -1);
        assertEquals(4, restored.size());
        // Row ids are dropped before comparing because restored rows may get different ids; every
        // other field must match, in order.
        for (int i = 0; i < 4; i++) {
            saved.get(i).remove("_id");
            restored.get(i).remove("_id");
        }
        assertEquals(saved, restored);
    }

    private SimpleNotesActivity launchMain() {
        VersionHelper.markWhatsNewSeen(app);
        return Robolectric.buildActivity(SimpleNotesActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    private static RecoverFromBackup openRecover(SimpleNotesActivity main) {
        RecoverFromBackup recover = Robolectric.buildActivity(RecoverFromBackup.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling runs any work the screen posted to the main looper before the caller checks its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return recover;
    }

    private static void answer(boolean yes) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking either button must also close the dialog.
        assertFalse(dialog.isShowing());
    }
}
