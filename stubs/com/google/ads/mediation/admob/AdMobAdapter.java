// Stand-in for the AdMob adapter: the key of AdMob's own extras in an ad request.
package com.google.ads.mediation.admob;

/**
 * Empty here and used only as a key of request extras; the SDK's adapter loads ads.
 */
public final class AdMobAdapter {
}
