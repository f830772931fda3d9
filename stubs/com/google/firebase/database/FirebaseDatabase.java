// Stand-in for the Realtime Database: one in-memory store for the running app's database URL.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Repo;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final FirebaseApp app;
    private final String url;
    private final Repo repo = new Repo();

    private FirebaseDatabase(FirebaseApp app, String url) {
        this.app = app;
        this.url = url;
    }

    /** The database of the default app. */
    public static FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        return getInstance(app, app.options.databaseUrl);
    }

    /** The database at the URL, for the app. */
    public static synchronized FirebaseDatabase getInstance(FirebaseApp app, String url) {
        // Only one is held: another app or URL replaces it and its store, while the SDK keeps one
        // per pair.
        if (instance == null || instance.app != app || !instance.url.equals(url)) {
            instance = new FirebaseDatabase(app, url);
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo, path);
    }
}
