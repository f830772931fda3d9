// Stand-in for the Realtime Database: one in-memory store for the running app's database URL.
package b.b.c.m;

import b.b.c.m.y.NodeStore;

public final class h {
    private static h instance;

    private final b.b.c.d app;
    private final String url;
    private final NodeStore store = new NodeStore();

    private h(b.b.c.d app, String url) {
        this.app = app;
        this.url = url;
    }

    /** The database at the URL, for the app. */
    public static synchronized h a(b.b.c.d app, String url) {
        if (instance == null || instance.app != app || !instance.url.equals(url)) {
            instance = new h(app, url);
        }
        return instance;
    }

    /** The reference at the path. */
    public e a(String path) {
        return new e(store, path);
    }

    public e getReference(String path) {
        return a(path);
    }
}
