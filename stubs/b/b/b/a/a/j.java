// Stand-in for AdMob's interstitial ad, contacting nothing: a load completes at once, and showing
// the ad is a toast that says whether it is personalized (the request's AdMob extras hold "npa" =
// "1" when it is not). Once shown the ad is spent, and its listener hears that it closed.
package b.b.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import b.b.b.a.k.i;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class j {
    private final Context context;
    private String adUnitId;
    private d loaded;
    private b_2 listener;

    public j(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id, which a load needs. */
    public void a(String unitId) {
        adUnitId = unitId;
    }

    /** Loads an ad for the request. */
    public void a(d request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit id must be set before an ad is loaded");
        }
        loaded = request;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded != null;
    }

    /** Whether an ad is loading: never, as a load completes at once. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad. */
    public void c() {
        if (loaded == null) {
            return;
        }
        Bundle extras = loaded.extras.get(AdMobAdapter.class);
        boolean personalized = extras == null || !"1".equals(extras.getString("npa"));
        loaded = null;
        Toast.makeText(context, (personalized ? "Personalized" : "Non-personalized") + " ad", Toast.LENGTH_SHORT).show();
        if (listener != null) {
            i.a.execute(listener::a);
        }
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String unitId) {
        a(unitId);
    }

    public boolean isLoaded() {
        return a();
    }

    public boolean isLoading() {
        return b();
    }

    public void loadAd(d request) {
        a(request);
    }

    public void show() {
        c();
    }
}
