// Stand-in for the Realtime Database's snapshot: a node's value and where it was read.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;

public final class DataSnapshot {
    public final IndexedNode node;
    /** Where it was read. */
    public final DatabaseReference query;

    public DataSnapshot(IndexedNode node, DatabaseReference query) {
        this.node = node;
        this.query = query;
    }
}
