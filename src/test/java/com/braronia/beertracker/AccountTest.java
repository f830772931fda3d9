/*
 * Drives the account screen through sign-up, sign-in, anonymous sign-in, linking an anonymous user
 * to an email, sign-out and back. Results are read from the screen's views, its toasts and
 * FirebaseAuth's current user. Each test begins with Host.start(1), which answers the consent form
 * and follows to UserActivity. submit opens a form by its button, fills both fields and confirms.
 * The assert helpers describe three screen states: signed in, a failed attempt with the form still
 * open, and the first state with the three entry buttons.
 */
package com.braronia.beertracker;

import static app.Host.click;
import static app.Host.shows;
import static app.Host.text;
import static app.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.Host;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Host host = new Host();
    private UserActivity user;

    @Before
    public void startApp() {
        // Index 1 is the consent form's second item, the one ConsentAndAdsTest calls
        // NON_PERSONALIZED; these tests need only the account screen.
        user = host.start(1);
    }

    /**
     * The form button comes first because in the first state the email field is hidden. Only the
     * two clicks idle, so the sign-in result is read after confirm's posted work has run.
     */
    private void submit(int formButton, String email, String password) {
        click(user, formButton);
        type(user, R.id.emailEditText, email);
        type(user, R.id.passwordEditText, password);
        click(user, R.id.confirmButton);
    }

    /**
     * Signed in means: the label names the user, confirm reads Logs, the ad choice and consent
     * button show, and the progress bar is hidden. Concatenating the two fields checks in one step
     * that both have been cleared.
     */
    private void assertSignedInAs(String name) {
        assertEquals("Signed in as " + name, text(user, R.id.loggedInAsTextview));
        assertEquals("Logs", text(user, R.id.confirmButton));
        assertTrue(shows(user, R.id.adChoiceTextView) && shows(user, R.id.consentButton));
        assertFalse(shows(user, R.id.userActivityProgressBar));
        assertEquals("", text(user, R.id.emailEditText) + text(user, R.id.passwordEditText));
    }

    /**
     * A failure keeps confirm enabled, so the user can retry in the same form, and leaves the
     * signed-in label hidden. The toast text must match exactly.
     */
    private void assertFailed(String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(user.findViewById(R.id.confirmButton).isEnabled());
        assertFalse(shows(user, R.id.loggedInAsTextview));
    }

    private void assertFirstState() {
        assertTrue(shows(user, R.id.signUpButton) && shows(user, R.id.signInButton) && shows(user, R.id.signInAnonButton));
        assertFalse(shows(user, R.id.loggedInAsTextview) || shows(user, R.id.confirmButton) || shows(user, R.id.emailEditText));
    }

    /**
     * Returns the most recent dialog, so this relies on the click and its idle having shown the
     * anonymous sign-in dialog.
     */
    private AlertDialog anonymousDialog() {
        click(user, R.id.signInAnonButton);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void signUpShowsTheSignedInStateAndATakenEmailFails() {
        submit(R.id.signUpButton, "ann@example.com", "secret1");
        assertSignedInAs("ann@example.com");
        assertTrue(shows(user, R.id.signOutButton));

        // After sign-out the same email through sign-up again must fail, because the first submit
        // created that account.
        click(user, R.id.signOutButton);
        submit(R.id.signUpButton, "ann@example.com", "secret2");
        assertFailed("Authentication failed.");
    }

    @Test
    public void signInNeedsAKnownEmailAndItsPassword() {
        submit(R.id.signUpButton, "ann@example.com", "secret1");
        click(user, R.id.signOutButton);

        // A wrong password fails first. Then an unknown email fails even with a password that is
        // right for another account. The form stays open after a failure, so later attempts retype
        // fields and click confirm without reopening it.
        submit(R.id.signInButton, "ann@example.com", "wrong");
        assertFailed("Authentication failed.");
        // Clears the latest toast, so the next assertFailed cannot pass on the previous failure's
        // toast.
        ShadowToast.reset();
        type(user, R.id.emailEditText, "bob@example.com");
        type(user, R.id.passwordEditText, "secret1");
        click(user, R.id.confirmButton);
        assertFailed("Authentication failed.");

        // Only the email changes; the password field still holds secret1, which is right for this
        // account.
        type(user, R.id.emailEditText, "ann@example.com");
        click(user, R.id.confirmButton);
        assertSignedInAs("ann@example.com");
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        // An empty password is rejected before any sign-in starts: the progress bar is hidden and
        // there is still no current user.
        submit(R.id.signUpButton, "ann@example.com", "");
        assertFailed("Email and or Password cannot be empty");
        assertFalse(shows(user, R.id.userActivityProgressBar));
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void anonymousSignInAsksFirst() {
        AlertDialog dialog = anonymousDialog();
        assertEquals(user.getString(R.string.sign_in_anon), shadowOf(dialog).getTitle().toString());
        assertEquals(user.getString(R.string.sign_in_anon_warning), shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog without signing in and leaves the first state as
        // it was.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(dialog.isShowing());
        assertFirstState();

        // The dialog is opened again and the activity recreated, as a rotation does. The dialog
        // found afterwards must still sign in from its positive button, and user is replaced
        // because recreate makes a new instance.
        anonymousDialog();
        user = (UserActivity) host.recreate();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertSignedInAs("Anonymous");
        // An anonymous user gets the make-permanent button instead of sign-out.
        assertTrue(shows(user, R.id.anonPermanentButton));
        assertFalse(shows(user, R.id.signOutButton));
    }

    @Test
    public void linkingGivesTheAnonymousUserAnEmailAndKeepsItsUid() {
        // Signing up first makes this email taken, so linking the anonymous user to it fails while
        // the form stays usable. Linking to a fresh email then succeeds, and the unchanged uid
        // shows the same account gained an email instead of being replaced.
        submit(R.id.signUpButton, "ann@example.com", "secret1");
        click(user, R.id.signOutButton);
        anonymousDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        submit(R.id.anonPermanentButton, "ann@example.com", "secret2");
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertTrue(user.findViewById(R.id.confirmButton).isEnabled());

        type(user, R.id.emailEditText, "bob@example.com");
        click(user, R.id.confirmButton);
        assertSignedInAs("bob@example.com");
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void signOutAndBackReturnToTheUsersState() {
        submit(R.id.signUpButton, "ann@example.com", "secret1");
        click(user, R.id.signOutButton);
        assertFirstState();

        // Both ways out of an open form, the screen's back button and the system back, must return
        // to the state before it: the first state when signed out, the signed-in state when
        // anonymous.
        click(user, R.id.signInButton);
        click(user, R.id.backButton);
        assertFirstState();
        click(user, R.id.signUpButton);
        user.onBackPressed();
        assertFirstState();

        anonymousDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        click(user, R.id.anonPermanentButton);
        click(user, R.id.backButton);
        assertSignedInAs("Anonymous");
        click(user, R.id.anonPermanentButton);
        user.onBackPressed();
        assertSignedInAs("Anonymous");
    }

    @Test
    public void openingTheScreenAgainKeepsTheSignedInUser() {
        submit(R.id.signUpButton, "ann@example.com", "secret1");
        // finish and a new launch leave FirebaseAuth's current user in place. With consent already
        // stored, the launcher goes straight to the account screen, which must show the user as
        // signed in.
        user.finish();
        host.launch();
        user = host.follow(UserActivity.class);
        assertSignedInAs("ann@example.com");
    }
}
