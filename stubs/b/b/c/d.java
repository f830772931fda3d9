// Stand-in for the Firebase app. AppStartProvider sets up the default one each time the app's
// process starts, so the sign-in and database stand-ins, which belong to it, start empty.
package b.b.c;

public final class d {
    private static d defaultApp;

    /** The app's options. */
    public final Options c_4 = new Options();

    /** The default app. */
    public static d f() {
        return defaultApp;
    }

    static void start() {
        defaultApp = new d();
    }

    /** Checks that this app is the running one. */
    public void a() {
        if (this != defaultApp) {
            throw new IllegalStateException("This app is no longer running");
        }
    }

    public static final class Options {
        /** The database's URL: the in-memory database of this stand-in. */
        public final String c = "memory://default";
    }
}
