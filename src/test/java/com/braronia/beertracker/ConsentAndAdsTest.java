/*
 * Follows the consent choice from the first launch to the ads. It covers the launcher's two-item
 * form, the stored ConsentStatus that lets a later launch skip the form, changing the choice on
 * the account screen, and the npa extra that ConsentStatusBundle builds. It also checks the
 * interstitial shown on saving a log. Activities are driven through Host, and the constants below
 * index the form's items in the order the first test asserts.
 */
package com.braronia.beertracker;

import static app.Host.click;
import static app.Host.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import app.Host;
import app.consent.ConsentStatusBundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsentAndAdsTest {
    private static final int PERSONALIZED = 0;
    private static final int NON_PERSONALIZED = 1;

    private final Host host = new Host();

    /**
     * Starts with the given consent choice, then confirms the anonymous sign-in dialog so that
     * confirm leads to the log list.
     */
    private UserActivity signInAnonymously(int choice) {
        UserActivity user = host.start(choice);
        click(user, R.id.signInAnonButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        return user;
    }

    @Test
    public void aFreshStartAsksForConsentAndStoresTheChoice() {
        Activity splash = host.launch();
        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[] {"Personalized ads", "Non-personalized ads"}, shadowOf(form).getItems());
        // Clicking an item alone must finish the launcher and start UserActivity; follow then
        // takes that queued intent.
        shadowOf(form).clickOnItem(PERSONALIZED);
        assertTrue(splash.isFinishing());
        UserActivity user = host.follow(UserActivity.class);
        assertEquals("You are seeing personalized ads", text(user, R.id.adChoiceTextView));
    }

    @Test
    public void aStoredStatusGoesStraightToTheAccountScreen() {
        // The first run stores NON_PERSONALIZED. assertSame shows that the second launch shows no
        // new form, because the latest dialog is still the first run's form.
        host.start(NON_PERSONALIZED).finish();
        AlertDialog firstForm = ShadowAlertDialog.getLatestAlertDialog();
        Activity splash = host.launch();
        UserActivity user = host.follow(UserActivity.class);
        assertTrue(splash.isFinishing());
        assertSame(firstForm, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("You are seeing non-personalized ads", text(user, R.id.adChoiceTextView));
    }

    @Test
    public void theAccountScreenChangesTheChoice() {
        UserActivity user = signInAnonymously(NON_PERSONALIZED);
        click(user, R.id.consentButton);
        // The new choice takes effect at once: the label, a toast and the stored ConsentStatus all
        // change.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(PERSONALIZED);
        assertEquals("You are seeing personalized ads", text(user, R.id.adChoiceTextView));
        assertEquals("updated", ShadowToast.getTextOfLatestToast());
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(user).getConsentStatus());
    }

    @Test
    public void anUnknownStatusReadsAsNonPersonalized() {
        // Built without Host, and no choice has been made in this test, so nothing is stored and
        // the label falls back to non-personalized.
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertEquals("You are seeing non-personalized ads", text(user, R.id.adChoiceTextView));
    }

    @Test
    public void onlyANonPersonalizedChoiceAsksForNonPersonalizedAds() {
        UserActivity user = host.start(NON_PERSONALIZED);
        ConsentStatusBundle extras = new ConsentStatusBundle(user);
        // The same ConsentStatusBundle reads the status anew on each createConsentBundle. Only
        // NON_PERSONALIZED gives npa as the string "1"; PERSONALIZED and UNKNOWN both give an
        // empty bundle.
        assertEquals("1", extras.createConsentBundle().getString("npa"));
        for (ConsentStatus status : new ConsentStatus[] {ConsentStatus.PERSONALIZED, ConsentStatus.UNKNOWN}) {
            ConsentInformation.getInstance(user).setConsentStatus(status, "programmatic");
            assertTrue(extras.createConsentBundle().isEmpty());
        }
    }

    @Test
    public void savingALogShowsTheInterstitialForTheStoredChoice() {
        UserActivity user = signInAnonymously(PERSONALIZED);
        click(user, R.id.confirmButton);
        LogListActivity list = host.follow(LogListActivity.class);
        click(list, R.id.createLogFAB);
        CreateLogActivity editor = host.follow(CreateLogActivity.class);
        // No toast yet shows that neither opening the list nor opening the editor showed an ad.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(editor, R.id.saveLog);
        // Saving toasts the kind of ad, which matches the stored PERSONALIZED choice, and the
        // editor finishes.
        assertEquals("Personalized ad", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }
}
