// Stand-in for the consent SDK's listener of a status request.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** The status is known. */
    void onConsentInfoUpdated(ConsentStatus status);

    /** The request failed, for the reason given. */
    void onFailedToUpdateConsentInfo(String reason);
}
