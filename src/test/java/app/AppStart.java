/*
 * Runs the app once under Robolectric and prints a text outline of the first screen. Host.launch
 * starts the launcher activity, and runUntil pumps the main looper until a dialog exists or that
 * activity is finishing. If a dialog is showing, its title, list items and two buttons are printed
 * first, then the activity's window. The print helper walks the view tree depth first and prints
 * every non-empty TextView it reaches.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start, with Robolectric as its host: starts the launcher activity, lets the main
 * looper run, and prints what shows. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Activity activity = new Host().launch();
        // Stops on whichever comes first: any alert dialog appears, or the activity calls finish;
        // runUntil throws after about ten seconds if neither happens.
        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null || activity.isFinishing());
        System.out.println("Activity: " + activity.getClass().getName());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog still returns a dialog after it has been dismissed, so isShowing is
        // what keeps a closed dialog from being printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
            for (CharSequence item : shadowOf(dialog).getItems()) {
                System.out.println("  [" + item + "]");
            }
            // getButton gives null for a button the dialog lacks, and print returns at once on
            // null, so a missing button is simply skipped.
            for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                print(dialog.getButton(button));
            }
        }
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, so text
        // inside a hidden layout never prints.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast. Buttons and edit fields are TextViews, so their text prints too.
        for (int child = 0; view instanceof ViewGroup && child < ((ViewGroup) view).getChildCount(); child++) {
            print(((ViewGroup) view).getChildAt(child));
        }
    }
}
