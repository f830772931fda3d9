// Stand-in for the Firebase app. The library sets up the default app as the app's process starts;
// this stand-in sets it up for the running application when it is first asked for, so that the
// sign-in and database stand-ins, which belong to it, start empty with each start of the app.
package b.b.c;

import android.app.ActivityThread;
import android.app.Application;

public final class d {
    private static d defaultApp;

    private final Application application;
    /** The app's options. */
    public final Options c_4 = new Options();

    private d(Application application) {
        this.application = application;
    }

    /** The default app of the running application. */
    public static synchronized d f() {
        Application running = ActivityThread.currentApplication();
        if (defaultApp == null || defaultApp.application != running) {
            defaultApp = new d(running);
        }
        return defaultApp;
    }

    /** Checks that this app belongs to the running application. */
    public void a() {
        if (application != ActivityThread.currentApplication()) {
            throw new IllegalStateException("This app belongs to an application that is no longer running");
        }
    }

    public static final class Options {
        /** The database's URL: the in-memory database of this stand-in. */
        public final String c = "memory://default";
    }
}
