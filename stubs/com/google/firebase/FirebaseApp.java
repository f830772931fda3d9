// Stand-in for the Firebase app. The library sets up the default app as the app's process starts;
// this stand-in sets it up for the running application when it is first asked for, so that the
// sign-in and database stand-ins, which belong to it, start empty with each start of the app.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Application application;
    public final FirebaseOptions options = new FirebaseOptions();

    private FirebaseApp(Application application) {
        this.application = application;
    }

    /** The default app of the running application. */
    public static synchronized FirebaseApp getInstance() {
        Application running = ActivityThread.currentApplication();
        if (defaultApp == null || defaultApp.application != running) {
            defaultApp = new FirebaseApp(running);
        }
        return defaultApp;
    }

    /** Checks that this app belongs to the running application. */
    public void checkNotDeleted() {
        if (application != ActivityThread.currentApplication()) {
            throw new IllegalStateException("This app belongs to an application that is no longer running");
        }
    }
}
