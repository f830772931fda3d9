// Stand-in for the Firebase app's options.
package com.google.firebase;

public final class FirebaseOptions {
    /** The database's URL: the in-memory database of this stand-in. */
    public final String databaseUrl = "memory://default";
}
