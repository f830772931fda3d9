// Stand-in for the consent SDK's consent form: a dialog that offers the builder's options, in place
// of the SDK's web page.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class ConsentForm {
    public LoadState loadState = LoadState.NOT_READY;
    public final ConsentFormListener listener;
    /** The page that the form loads in. */
    public final Page webView = new Page();
    private final Builder builder;

    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
        listener = builder.listener;
    }

    /** Shows the form; a choice closes it and reports the status chosen. */
    public void show() {
        // Shows the dialog whatever loadState holds; the SDK's form instead reports an error to
        // the listener when it has not loaded.
        final List<ConsentStatus> offered = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        if (builder.personalizedAdsOption) {
            offered.add(ConsentStatus.PERSONALIZED);
            labels.add("Personalized ads");
        }
        if (builder.nonPersonalizedAdsOption) {
            offered.add(ConsentStatus.NON_PERSONALIZED);
            labels.add("Non-personalized ads");
        }
        new AlertDialog.Builder(builder.context)
                .setTitle("Ads in this app")
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> listener.onConsentFormClosed(offered.get(which), false))
                .show();
    }

    public enum LoadState {
        NOT_READY,
        LOADING,
        LOADED
    }

    public static final class Builder {
        final Context context;
        public ConsentFormListener listener;
        public boolean personalizedAdsOption;
        public boolean nonPersonalizedAdsOption;

        /** The privacy URL is not used by this stand-in. */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }
    }

    public final class Page {
        /** Loads the form, then reports that it has loaded. */
        public void loadUrl(String url) {
            // The URL is ignored here: the state just turns LOADED on the main thread, where a
            // WebView would fetch the page.
            new Handler(Looper.getMainLooper()).post(() -> {
                loadState = LoadState.LOADED;
                listener.onConsentFormLoaded();
            });
        }
    }
}
