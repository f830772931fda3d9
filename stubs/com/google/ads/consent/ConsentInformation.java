// Stand-in for the consent SDK's consent information: the status is stored in the app's own
// preferences, and a status request answers from there, sending nothing anywhere.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

public final class ConsentInformation {
    private static ConsentInformation instance;

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /** The one instance for the running app. */
    public static synchronized ConsentInformation getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A differing application replaces the held instance; the SDK keeps its first instance.
        if (instance == null || instance.context != application) {
            instance = new ConsentInformation(application);
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** The stored status: UNKNOWN until one is stored. */
    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences().getString("status", ConsentStatus.UNKNOWN.name()));
    }

    /** Stores the status, with where it came from. */
    public void setConsentStatus(ConsentStatus status, String source) {
        preferences().edit().putString("status", status.name()).putString("source", source).apply();
    }

    /** Whether this is a test device: an emulator, whose build fingerprint names a generic build. */
    public boolean isTestDevice() {
        return Build.FINGERPRINT.startsWith("generic");
    }

    /** This device's id. */
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Asks for the status in the background and answers the listener with it. */
    public static final class ConsentInfoUpdateTask extends AsyncTask<Void, Void, ConsentStatus> {
        private final ConsentInformation information;
        private final ConsentInfoUpdateListener listener;

        /** The URL and the publisher ids are not used: nothing is sent. */
        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.information = information;
            this.listener = listener;
        }

        @Override
        protected ConsentStatus doInBackground(Void... nothing) {
            // Reads the stored status; the SDK's task instead asks its server for the status of
            // the publisher ids.
            return information.getConsentStatus();
        }

        @Override
        protected void onPostExecute(ConsentStatus status) {
            listener.onConsentInfoUpdated(status);
        }
    }
}
