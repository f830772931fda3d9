// Stand-in for the consent SDK's listener of a consent form.
package com.google.ads.consent;

/**
 * Abstract methods here, where the SDK's listener has empty bodies.
 */
public abstract class ConsentFormListener {
    /** The form closed with the user's choice. */
    public abstract void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree);

    /** The form failed, for the reason given. */
    public abstract void onConsentFormError(String reason);

    /** The form has loaded. */
    public abstract void onConsentFormLoaded();
}
