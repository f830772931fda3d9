/*
 * Handles consent form events for a UserActivity. When the form finishes loading, the listener
 * asks its loader for the form and shows it. When the form closes, the chosen status is stored and
 * reported to the activity. Errors are only checked for null and are otherwise ignored.
 */
package app.consent;

import android.view.WindowManager;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.braronia.beertracker.UserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentUpdateListener extends ConsentFormListener {
    public final UserActivity activity;
    public final ConsentFormLoader formLoader;

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Unboxing throws on a null userPrefersAdFree, so that argument must be non-null, though
        // its value is not used.
        userPrefersAdFree.booleanValue();
        if (consentStatus != null) {
            UserActivity userActivity = this.activity;
            ConsentInformation consentInformation = ConsentInformation.getInstance(userActivity);
            Intrinsics.checkExpressionValueIsNotNull(consentInformation, "ConsentInformation.getInstance(this@UserActivity)");
            // The status is saved with the source tag "programmatic". Only then are
            // adChoiceStatusChanged called and the toast shown, so the activity sees the stored
            // status.
            consentInformation.setConsentStatus(consentStatus, "programmatic");
            UserActivity.adChoiceStatusChanged(userActivity, consentStatus);
            Toast.makeText(userActivity, "updated", Toast.LENGTH_LONG).show();
        } else {
            // A null status throws instead of being saved.
            Intrinsics.checkNotNullParameter(consentStatus, "consentStatus");
            throw null;
        }

    }

    @Override
    public void onConsentFormError(String errorDescription) {
        if (errorDescription == null) {
            Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
            throw null;
        }
    }

    @Override
    public void onConsentFormLoaded() {
        ConsentFormLoader loader = this.formLoader;

        if (loader == null) {
            throw null;
        }
        // show throws BadTokenException when the activity's window token is no longer valid. The
        // exception is swallowed, so a form that loads too late is simply not shown.
        try {
            ConsentForm form = loader.form;
            if (form != null) {
                form.show();
                return;
            }
            // If the loader has no form yet, this throws an uninitialized-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("form");
        } catch (WindowManager.BadTokenException ex) {
            return;
        }
        throw null;
    }

    /**
     * The loader passed here must be the one whose load call receives this listener, because
     * onConsentFormLoaded reads that loader's form.
     */
    public ConsentUpdateListener(UserActivity activity, ConsentFormLoader formLoader) {
        this.activity = activity;
        this.formLoader = formLoader;
    }
};
