// Stand-in for the Realtime Database's entry point under its long name; b.b.c.m.h does the work.
package com.google.firebase.database;

import b.b.c.m.h;

public final class FirebaseDatabase {
    /** The database of the default app. */
    public static h getInstance() {
        b.b.c.d app = b.b.c.d.f();
        return h.a(app, app.c_4.c);
    }
}
