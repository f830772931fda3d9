// Stand-in for the Realtime Database's child key.
package com.google.firebase.database.snapshot;

public final class ChildKey {
    /** The key's text. */
    public final String key;

    ChildKey(String text) {
        key = text;
    }
}
