// Stand-in for the Realtime Database's value event registration: a listener on a node.
package com.google.firebase.database.core;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

public final class ValueEventRegistration {
    private final Repo repo;
    final ValueEventListener listener;
    final QuerySpec spec;

    public ValueEventRegistration(Repo repo, ValueEventListener listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    void hear(Node node) {
        listener.onDataChange(new DataSnapshot(IndexedNode.from(node), new DatabaseReference(repo, spec.path)));
    }
}
