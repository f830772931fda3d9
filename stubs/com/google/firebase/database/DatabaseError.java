// Stand-in for the Realtime Database's read error. The in-memory store never fails a read.
package com.google.firebase.database;

public final class DatabaseError {
}
