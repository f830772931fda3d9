// Stand-in for the Realtime Database's single-value listener: hears the node's value once, then
// removes itself from the store.
package com.google.firebase.database;

public final class SingleValueEventListener implements ValueEventListener {
    private final Query query;
    private final ValueEventListener listener;

    public SingleValueEventListener(Query query, ValueEventListener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        query.repo.removeEventListener(this);
        listener.onDataChange(snapshot);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        query.repo.removeEventListener(this);
        listener.onCancelled(error);
    }
}
