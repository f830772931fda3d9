// Stand-in for Firebase Auth's client: one per app, in memory, contacting nothing.
package com.google.firebase.auth;

import b.b.c.k.g0.a.h;
import b.b.c.k.q;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The app. */
    public final com.google.firebase.FirebaseApp a_5;
    /** The API that carries requests out. */
    public final h e = new h();
    /** The signed-in user, or null. */
    public q f;
    /** A string handed to each request; this stand-in sets none. */
    public String h;

    private FirebaseAuth(com.google.firebase.FirebaseApp app) {
        a_5 = app;
    }

    /** The instance of the default app. */
    public static synchronized FirebaseAuth getInstance() {
        com.google.firebase.FirebaseApp app = com.google.firebase.FirebaseApp.getInstance();
        if (instance == null || instance.a_5 != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public q getCurrentUser() {
        return f;
    }

    /** Signs out. */
    public void a() {
        f = null;
    }

    /** The callback that a request is given: the user that the request signs in becomes f. */
    public final class d {
        public void a(q user) {
            f = user;
        }
    }
}
