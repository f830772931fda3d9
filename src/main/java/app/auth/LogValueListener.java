/*
 * Adapts Firebase's ValueEventListener to DataListener, forwarding each data change unchanged to
 * the wrapped listener. Implementations of handleSnapshot must therefore accept null as well as
 * real snapshots.
 */
package app.auth;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class LogValueListener implements ValueEventListener {
    public final DataListener listener;

    // A cancelled read is passed on as a null snapshot
    @Override
    public void onCancelled(DatabaseError error) {
        this.listener.handleSnapshot(null);
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        this.listener.handleSnapshot(dataSnapshot);
    }

    public LogValueListener(final DataListener listener) {
        this.listener = listener;
    }
}
