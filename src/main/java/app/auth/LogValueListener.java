package app.auth;

import b.b.c.m.a_2;
import b.b.c.m.b_2;
import b.b.c.m.u;

/**
 * Both callbacks go to the same DataListener, so every handler must accept a null snapshot.
 */
public final class LogValueListener implements u {
    public final DataListener listener;

    // A cancelled read is passed on as a null snapshot
    @Override
    public void a(b_2 error) {
        this.listener.handleSnapshot(null);
    }

    @Override
    public void a(a_2 dataSnapshot) {
        this.listener.handleSnapshot(dataSnapshot);
    }

    public LogValueListener(final DataListener listener) {
        this.listener = listener;
    }
}
