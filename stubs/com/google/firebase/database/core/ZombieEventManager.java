// Stand-in for the Realtime Database's record of the registrations that have been made, kept only
// while each is in use.
package com.google.firebase.database.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ZombieEventManager {
    public static final ZombieEventManager defaultInstance = new ZombieEventManager();

    private final Set<ValueEventRegistration> recorded = Collections.newSetFromMap(new WeakHashMap<>());

    public synchronized void recordEventRegistration(ValueEventRegistration registration) {
        recorded.add(registration);
    }
}
