/*
 * Receives each database snapshot passed on by a value listener.
 */
package app.auth;

import com.google.firebase.database.DataSnapshot;

public interface DataListener {
    void handleSnapshot(DataSnapshot dataSnapshot);
}
