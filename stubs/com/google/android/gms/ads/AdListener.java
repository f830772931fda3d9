// Stand-in for AdMob's ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Abstract here; the SDK's onAdClosed has an empty body.
     */
    public abstract void onAdClosed();
}
