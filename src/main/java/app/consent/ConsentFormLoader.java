/*
 * Builds a consent form for an activity, stores it in form, and then starts its load or reports
 * its state to the listener given to load. Unless the privacy URL fails to parse, each load call
 * builds a new form and replaces the stored one. ConsentUpdateListener reads form back from this
 * loader to show it once loading succeeds.
 */
package app.consent;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;

import java.net.MalformedURLException;
import java.net.URL;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormLoader {
    public Activity activity;
    public ConsentFormListener listener;
    public ConsentForm form;

    /**
     * A null activity throws before any field is set.
     */
    public ConsentFormLoader(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        this.activity = activity;
    }

    public final void load(ConsentFormListener listener) {
        this.listener = listener;
        Activity activity = this.activity;
        URL privacyUrl = null;

        try {
            privacyUrl = new URL("https://policy.example/privacy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }

        // The builder is filled field by field: the listener given to load, plus both ad options,
        // so the form offers personalized and non-personalized choices.
        ConsentForm.Builder builder = new ConsentForm.Builder(activity, privacyUrl);
        builder.listener = this.listener;
        builder.personalizedAdsOption = true;
        builder.nonPersonalizedAdsOption = true;
        ConsentForm form = new ConsentForm(builder, null);
        Intrinsics.checkExpressionValueIsNotNull(form, "ConsentForm.Builder(acti…on()\n            .build()");
        this.form = form;
        ConsentForm.LoadState loadState = form.loadState;
        // A form that is already loading reports an error to its listener, and a loaded one
        // reports success at once. In any other state it is marked LOADING before its page is
        // loaded from the app's assets, so a second load cannot start meanwhile.
        if (loadState == ConsentForm.LoadState.LOADING) {
            form.listener.onConsentFormError("Cannot simultaneously load multiple consent forms.");
        } else if (loadState == ConsentForm.LoadState.LOADED) {
            form.listener.onConsentFormLoaded();
        } else {
            form.loadState = ConsentForm.LoadState.LOADING;
            form.webView.loadUrl("file:///android_asset/consentform.html");
        }
    }
}
