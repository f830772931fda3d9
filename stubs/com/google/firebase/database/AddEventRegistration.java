// Stand-in for the Realtime Database's step that adds a registration to the store.
package com.google.firebase.database;

import com.google.firebase.database.core.ValueEventRegistration;

public final class AddEventRegistration implements Runnable {
    private final Query query;
    private final ValueEventRegistration registration;

    public AddEventRegistration(Query query, ValueEventRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.addEventCallback(registration);
    }
}
