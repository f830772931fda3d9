// Stand-in for the Realtime Database's value listener.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    /** Hears that the read failed. */
    void onCancelled(DatabaseError error);
}
