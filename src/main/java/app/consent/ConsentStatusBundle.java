package app.consent;

import android.content.Context;
import android.os.Bundle;

import b.b.b.a.a.j;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentStatusBundle {
    public final j firstHelper;
    public final j secondHelper;
    public Context context;

    /**
     * A null context throws before any field is set.
     */
    public ConsentStatusBundle(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.context = context;
        firstHelper = new j(this.context);
        secondHelper = new j(this.context);
    }

    /**
     * Builds extras for an ad request from the stored consent status. Only NON_PERSONALIZED adds
     * "npa"="1"; any other status returns an empty bundle.
     */
    public final Bundle createConsentBundle() {
        ConsentInformation consentInformation = ConsentInformation.a(this.context);
        Intrinsics.checkExpressionValueIsNotNull(consentInformation, "ConsentInformation.getInstance(context)");
        ConsentStatus consentStatus = consentInformation.a();
        Bundle bundle = new Bundle();
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Request non-personalized ads
            bundle.putString("npa", "1");
        }

        return bundle;
    }

}
