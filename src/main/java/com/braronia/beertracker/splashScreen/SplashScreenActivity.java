/*
 * Splash screen that checks ad-consent status before moving on to UserActivity. onCreate logs
 * whether the device is a test device, then starts a ConsentInfoUpdateTask for the publisher id
 * list. Its listener opens UserActivity at once for any known status or a failed update. For an
 * unknown status it loads a consent form through ConsentFormLoader and shows it once loaded.
 * Closing the form stores the chosen status and continues, and a form error also continues.
 */
package com.braronia.beertracker.splashScreen;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import app.consent.ConsentFormLoader;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.braronia.beertracker.R;
import com.braronia.beertracker.UserActivity;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class SplashScreenActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splashscreen);
        final ConsentInformation instance = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        // Every branch of this listener except the form path ends in openUserActivity, so the user
        // is never left on the splash screen.
        ConsentInfoUpdateListener updateListener = new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                if (consentStatus == null) {
                    Intrinsics.checkNotNullParameter(consentStatus, "consentStatus");
                    throw null;
                } else if (consentStatus == ConsentStatus.UNKNOWN) {
                    // Final so the form callbacks below can read the loader's form once it has
                    // loaded.
                    final ConsentFormLoader consentFormLoader = new ConsentFormLoader(SplashScreenActivity.this);
                    consentFormLoader.load(new ConsentFormListener() {
                        @Override
                        public void onConsentFormClosed(ConsentStatus status, Boolean choice) {
                            choice.booleanValue();
                            if (status == null) {
                                Intrinsics.checkNotNullParameter(status, "consentStatus");
                                throw null;
                            }
                            // Fetches the singleton again rather than capturing the outer
                            // instance; both come from ConsentInformation.getInstance.
                            ConsentInformation information = ConsentInformation.getInstance(SplashScreenActivity.this);
                            Intrinsics.checkExpressionValueIsNotNull(information, "ConsentInformation.getIn\u2026his@SplashScreenActivity)");
                            // Records the status the user picked in the form before leaving the
                            // splash screen.
                            information.setConsentStatus(status, "programmatic");
                            SplashScreenActivity.this.openUserActivity();
                        }

                        @Override
                        public void onConsentFormError(String reason) {
                            if (reason == null) {
                                Intrinsics.checkNotNullParameter(reason, "reason");
                                throw null;
                            }
                            // A form that fails to load does not block the app; the user moves on
                            // without a stored choice.
                            SplashScreenActivity.this.openUserActivity();
                        }

                        @Override
                        public void onConsentFormLoaded() {
                            ConsentFormLoader loader = consentFormLoader;
                            if (loader == null) {
                                throw null;
                            }
                            try {
                                ConsentForm form = loader.form;
                                // When the form is missing,
                                // throwUninitializedPropertyAccessException throws, so the throw
                                // null after the try block is only a fallback.
                                if (form != null) {
                                    form.show();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("form");
                            } catch (WindowManager.BadTokenException e) {
                                // The activity window is gone; the form cannot be shown
                                return;
                            }
                            throw null;
                        }
                    });
                } else {
                    // Personalized or non-personalized consent was already known, so no form is
                    // shown.
                    SplashScreenActivity.this.openUserActivity();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String reason) {
                // A failed status request with a reason still lets the user proceed.
                if (reason != null) {
                    SplashScreenActivity.this.openUserActivity();
                } else {
                    Intrinsics.checkNotNullParameter(reason, "reason");
                    throw null;
                }
            }
        };
        String message;
        // Picks the log text; on a non-test device the message includes the device id to register
        // for test ads.
        if (instance.isTestDevice()) {
            message = "This request is sent from a test device.";
        } else {
            String deviceId = instance.getDeviceId();
            message = "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceId
                    + "\") to get test ads on this device.";
        }
        Log.i("ConsentInformation", message);
        // Starts the consent status request in the background; its result comes back through
        // updateListener.
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", instance,
                Arrays.asList(publisherIds), updateListener).execute();
    }

    /**
     * finish() removes the splash from the back stack, so Back from UserActivity does not return
     * here.
     */
    public final void openUserActivity() {
        startActivity(new Intent(this, UserActivity.class));
        finish();
    }
}
