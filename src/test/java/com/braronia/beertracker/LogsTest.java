/*
 * Tests the log list and the log editor for an anonymous user. Logs are written straight to the
 * database at users/<uid>/logs/<key>, and the list shows one row per log, in the order the tests
 * assert. The editor creates a log or overwrites one, a long click deletes a log after a dialog,
 * and every fourth tap on a row shows an interstitial before the editor. Host keeps the activities
 * stacked, so reopenList goes back to the account screen and opens a new list, which reads the
 * database again.
 */
package com.braronia.beertracker;

import static app.Host.click;
import static app.Host.shows;
import static app.Host.text;
import static app.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import app.Host;
import app.auth.DeleteLogFailureListener;
import app.auth.SaveLogErrorListener;
import app.auth.SaveLogFailureListener;
import app.loglist.LogItem;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    private final Host host = new Host();
    private UserActivity user;
    private LogListActivity list;

    @Before
    public void signInAnonymously() {
        // Every test needs a signed-in user, because write stores logs under the current user's
        // uid.
        user = host.start(1);
        click(user, R.id.signInAnonButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    private void openList() {
        click(user, R.id.confirmButton);
        list = host.follow(LogListActivity.class);
    }

    /**
     * A new list is the only way to see data written after the current list loaded, as
     * aReadByTheListIsNotHeardAgainAfterAWrite shows.
     */
    private void reopenList() {
        user = (UserActivity) host.back();
        openList();
    }

    private void write(String key, String label) {
        // The fields as the list and editor show them are: label, rating 3.5, alcohol 5.2, type
        // Stout, the key, and notes Dark. The last argument is not read by these tests.
        LogItem log = new LogItem(label, "3.5", "5.2", "Stout", key, "Dark", 0);
        // Bypasses the app and writes the log under the given key, so the list and editor later
        // see exactly that key.
        FirebaseDatabase.getInstance().getReference("users").child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .child("logs").child(key).setValue(log);
    }

    private ViewGroup rows() {
        // The RecyclerView here is a LinearLayout with one child per item in adapter order, so a
        // child's index is its item's position.
        return list.findViewById(R.id.main_recycler_view);
    }

    private String row(int position, int id) {
        return ((TextView) rows().getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * The editor must finish after saving. back then destroys it and resumes the list, which must
     * already show the saved log without reopening. The rating bar's 4.5f is saved as the string
     * "4.5".
     */
    private CreateLogActivity fillAndSave(String label) {
        CreateLogActivity editor = host.follow(CreateLogActivity.class);
        type(editor, R.id.labelEditText, label);
        ((RatingBar) editor.findViewById(R.id.ratingBar)).setRating(4.5f);
        type(editor, R.id.alcoholPercentageEditText, "6.1");
        type(editor, R.id.brewTypeEditText, "IPA");
        type(editor, R.id.tasteNotesEditText, "Hoppy");
        click(editor, R.id.saveLog);
        assertTrue(editor.isFinishing());
        list = (LogListActivity) host.back();
        return editor;
    }

    @Test
    public void theListShowsEachLogOfTheUser() {
        openList();
        // An empty list shows neither the progress bar nor its text, only the button that creates
        // a log.
        assertEquals(0, rows().getChildCount());
        assertFalse(shows(list, R.id.progressBar) || shows(list, R.id.progressBarTextView));
        assertTrue(shows(list, R.id.createLogFAB));

        write("first", "Porter");
        write("second", "Dubbel");
        reopenList();
        assertEquals(2, rows().getChildCount());
        assertEquals("Porter", row(0, R.id.drinkLabel));
        // The stored rating string 3.5 becomes the bar's float rating; a delta of 0 requires an
        // exact match.
        assertEquals(3.5f, ((RatingBar) rows().getChildAt(0).findViewById(R.id.ratingBar)).getRating(), 0f);
        // The alcohol string is shown with a percent sign appended, so 5.2 reads 5.2%.
        assertEquals("5.2%", row(0, R.id.alcoholPercentage));
        assertEquals("Stout", row(0, R.id.drinkType));
        assertEquals("Dubbel", row(1, R.id.drinkLabel));
    }

    @Test
    public void aReadByTheListIsNotHeardAgainAfterAWrite() {
        write("first", "Porter");
        openList();
        // Written after the list loaded and the looper ran, the second log must not appear, so the
        // list reads once and does not keep listening.
        write("second", "Dubbel");
        Host.idle();
        assertEquals(1, rows().getChildCount());
    }

    @Test
    public void createSavesANewLogUnderATenLetterKey() {
        openList();
        click(list, R.id.createLogFAB);
        fillAndSave("Saison");
        assertEquals(1, rows().getChildCount());
        assertEquals("Saison", row(0, R.id.drinkLabel));
        assertEquals("6.1%", row(0, R.id.alcoholPercentage));
        assertEquals("IPA", row(0, R.id.drinkType));
        // Reads the adapter's items directly. A new key is ten letters from a to y, and the rating
        // and notes come from the editor's fields.
        LogItem saved = list.adapter.items.get(0);
        assertTrue(saved.key.matches("[a-y]{10}"));
        assertEquals("4.5", saved.rating);
        assertEquals("Hoppy", saved.notes);
    }

    @Test
    public void editingOverwritesTheSameKey() {
        write("first", "Porter");
        openList();
        // A tap opens the editor filled from the row's log. Saving keeps the key first, so the
        // list still has one row, now relabelled.
        rows().getChildAt(0).performClick();
        CreateLogActivity editor = host.follow(CreateLogActivity.class);
        assertEquals("Porter", text(editor, R.id.labelEditText));
        assertEquals(3.5f, ((RatingBar) editor.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals("Dark", text(editor, R.id.tasteNotesEditText));
        type(editor, R.id.labelEditText, "Baltic porter");
        click(editor, R.id.saveLog);
        list = (LogListActivity) host.back();
        assertEquals(1, rows().getChildCount());
        assertEquals("Baltic porter", row(0, R.id.drinkLabel));
        assertEquals("first", list.adapter.items.get(0).key);
    }

    private static void tapOpensTheEditorAtOnce(View row) {
        row.performClick();
        // getNextStartedActivity removes the intent, so each tap's start is used up, and the next
        // check sees only the next tap's start. The editor is never pushed, so the list stays on
        // top.
        assertEquals(CreateLogActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyFourthTapShowsTheAdBeforeTheEditor() {
        write("first", "Porter");
        openList();
        View row = rows().getChildAt(0);
        for (int tap = 1; tap <= 3; tap++) {
            tapOpensTheEditorAtOnce(row);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        // Taps 1 to 3 opened the editor at once. Tap 4 shows the ad, whose toast names the
        // non-personalized choice that start(1) stored, and starts nothing right away.
        row.performClick();
        assertEquals("Non-personalized ad", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // follow polls, so it picks up the editor once it starts after the ad.
        CreateLogActivity editor = host.follow(CreateLogActivity.class);
        assertEquals("Porter", text(editor, R.id.labelEditText));

        // Taps 5 to 8 on the same list: the ad shown at tap 4 is spent, so tap 8 opens the editor at once.
        for (int tap = 5; tap <= 8; tap++) {
            tapOpensTheEditorAtOnce(row);
        }
    }

    @Test
    public void deleteAsksThenRemovesTheLogFromListAndDatabase() {
        write("first", "Porter");
        openList();
        // A long click shows the delete dialog; the idle runs what the long click posted.
        rows().getChildAt(0).performLongClick();
        Host.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.delete_entry), shadowOf(dialog).getTitle().toString());
        assertEquals(list.getString(R.string.are_you_sure_delete_entry), shadowOf(dialog).getMessage().toString());
        // The negative button keeps the row.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertEquals(1, rows().getChildCount());

        rows().getChildAt(0).performLongClick();
        Host.idle();
        // The positive button removes the row at once, and the new list opened next shows the log
        // is gone from the database too.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(0, rows().getChildCount());
        reopenList();
        assertEquals(0, rows().getChildCount());

        write("second", "Dubbel");
        reopenList();
        rows().getChildAt(0).performLongClick();
        Host.idle();
        // The dialog stays open through recreation, and the one shown afterwards must still
        // delete, as the list reopened after it proves.
        list = (LogListActivity) host.recreate();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        reopenList();
        assertEquals(0, rows().getChildCount());
    }

    @Test
    public void failedWritesToastAndLetSaveBeUsedAgain() {
        openList();
        click(list, R.id.createLogFAB);
        CreateLogActivity editor = host.follow(CreateLogActivity.class);
        View save = editor.findViewById(R.id.saveLog);
        // The listeners are called directly with a made-up exception rather than through a failing
        // write. Save is disabled first, so the enabled check proves the listener turned it back
        // on. Only SaveLogFailureListener's toast is checked; for SaveLogErrorListener only the
        // button is.
        save.setEnabled(false);
        new SaveLogFailureListener(editor).onFailure(new Exception("denied"));
        assertEquals("Couldn't save log", ShadowToast.getTextOfLatestToast());
        assertTrue(save.isEnabled());
        save.setEnabled(false);
        new SaveLogErrorListener(editor).onFailure(new Exception("denied"));
        assertTrue(save.isEnabled());

        // A failed delete toasts on the list activity.
        new DeleteLogFailureListener(list).onFailure(new Exception("denied"));
        assertEquals("Failed to delete log", ShadowToast.getTextOfLatestToast());
    }
}
