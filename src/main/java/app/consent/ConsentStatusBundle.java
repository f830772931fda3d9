/*
 * Supplies ad request extras that follow the user's stored consent status, and holds two
 * interstitial ads created on the same context.
 */
package app.consent;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentStatusBundle {
    public final InterstitialAd saveLogAd;
    public final InterstitialAd showLogAd;
    public Context context;

    /**
     * The context must be non-null. It is stored first because both ads are built from it.
     */
    public ConsentStatusBundle(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.context = context;
        saveLogAd = new InterstitialAd(this.context);
        showLogAd = new InterstitialAd(this.context);
    }

    /**
     * Reads the status stored for this context. For NON_PERSONALIZED the bundle holds "npa" set to
     * "1"; any other status returns an empty bundle, so the request adds no extra.
     */
    public final Bundle createConsentBundle() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this.context);
        Intrinsics.checkExpressionValueIsNotNull(consentInformation, "ConsentInformation.getInstance(context)");
        ConsentStatus consentStatus = consentInformation.getConsentStatus();
        Bundle bundle = new Bundle();
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Request non-personalized ads
            bundle.putString("npa", "1");
        }

        return bundle;
    }

}
