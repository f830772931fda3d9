/*
 * Plays the device's part for Robolectric tests by keeping a stack of ActivityControllers. launch
 * and follow build an activity from an Intent and push it, back pops the top and resumes the one
 * below, and recreate rebuilds the top in place. Each step that changes activity state ends with
 * idle, which runs queued main-looper work, so callers read views after posted callbacks have run.
 * runUntil is for results that come from other threads, and the static helpers find views by id on
 * any activity.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.braronia.beertracker.UserActivity;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as a device does it: starts the launcher activity, starts the activities that
 * the app asks for, and returns to the one below when the top one has finished.
 */
public final class Host {
    /**
     * The head of the deque is the activity in front; only push adds to it and only back removes
     * the top. back needs at least two entries.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Application application = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest names for the launcher. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        // resolveActivity finds the activity in this package that handles MAIN with the LAUNCHER
        // category; if none does, it gives null and the field read throws.
        String name = application.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // setClassName makes the intent explicit, which push needs because it loads the activity
        // class from the component name.
        return push(intent.setClassName(application, name));
    }

    /** Starts the app as a new user does: the consent form, the choice at that index, then the
     * account screen. */
    public UserActivity start(int choice) {
        launch();
        // Polls instead of idling once, because the dialog may appear later. choice is the index
        // into the dialog's item list; the tests use 0 and 1.
        runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        return follow(UserActivity.class);
    }

    /** Starts the activity that the app asked for last, which must be of the type. */
    public <T extends Activity> T follow(Class<T> type) {
        // The shadow application queues every startActivity intent. peek leaves the intent queued
        // while waiting, and getNextStartedActivity then removes it, so the next follow sees only
        // a later start.
        runUntil(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent intent = shadowOf(application).getNextStartedActivity();
        // Fails with both class names if the app started a different activity than the caller
        // expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(push(intent));
    }

    /** Closes the top activity and resumes the one below it. */
    public Activity back() {
        // The top goes through pause, stop and destroy, then the one below gets restart, start and
        // resume, the order Android uses when back returns to a stopped activity.
        stack.pop().pause().stop().destroy();
        ActivityController<? extends Activity> below = stack.peek();
        below.restart().start().resume();
        idle();
        return below.get();
    }

    /** Re-creates the top activity, as a rotation does. */
    public Activity recreate() {
        // The controller keeps its stack entry but holds a new activity instance afterwards, so
        // callers must replace any reference to the old one.
        stack.peek().recreate();
        idle();
        return stack.peek().get();
    }

    private Activity push(Intent intent) {
        // The covered activity is paused and stopped. If it has called finish, it is also
        // destroyed and dropped, so back never returns to it. For example, the launcher finishes
        // after the consent choice, so following UserActivity leaves UserActivity alone on the
        // stack.
        ActivityController<? extends Activity> top = stack.peek();
        if (top != null) {
            top.pause().stop();
            if (top.get().isFinishing()) {
                stack.pop().destroy();
            }
        }
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity; a missing
            // class becomes an AssertionError, so callers need no checked exception.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the new activity through create, start, postCreate, resume and visible,
            // with the given intent as its intent.
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
        return stack.peek().get();
    }

    public static void click(Activity activity, int id) {
        // An id that is not in the activity's views makes findViewById return null, and the call
        // then throws. The idle afterwards runs whatever the click posted.
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Unlike click, this does not idle, so work posted by the text change waits for the next click
     * or idle.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks only the view's own flag, so a VISIBLE view inside a GONE parent still counts as
     * shown.
     */
    public static boolean shows(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        // Runs the tasks queued on the main looper that are due by the looper's current time;
        // tasks posted with a later time stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run, with the work in the background, until the condition holds. */
    public static void runUntil(BooleanSupplier condition) {
        // The budget is ten seconds of wall-clock time. The condition is tested before each idle,
        // so one that already holds returns without running the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            idle();
            try {
                // The 5 ms sleep gives other threads time to post their results between idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
