// Stand-in for AdMob's interstitial ad, contacting nothing: a load completes at once, and showing
// the ad is a toast that says whether it is personalized (the request's AdMob extras hold "npa" =
// "1" when it is not). Once shown the ad is spent, and its listener hears that it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.tasks.TaskExecutors;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdRequest loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Sets the ad unit id, which a load needs. */
    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit id must be set before an ad is loaded");
        }
        loaded = request;
    }

    public boolean isLoaded() {
        return loaded != null;
    }

    /** Never, as a load completes at once. */
    public boolean isLoading() {
        return false;
    }

    /** Shows the loaded ad. */
    public void show() {
        if (loaded == null) {
            return;
        }
        Bundle extras = loaded.extras.get(AdMobAdapter.class);
        boolean personalized = extras == null || !"1".equals(extras.getString("npa"));
        loaded = null;
        Toast.makeText(context, (personalized ? "Personalized" : "Non-personalized") + " ad", Toast.LENGTH_SHORT).show();
        if (listener != null) {
            // onAdClosed follows as soon as the toast is shown, while the SDK calls it when the
            // user dismisses the full-screen ad.
            TaskExecutors.MAIN_THREAD.execute(listener::onAdClosed);
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
