package app.auth;

import b.b.c.m.a_2;

/**
 * Receives one log snapshot; a null snapshot must be handled too.
 */
public interface DataListener {
    void handleSnapshot(a_2 dataSnapshot);
}
