// Stand-in for the Realtime Database's step that adds a registration to the store.
package b.b.c.m;

import b.b.c.m.y.t0;

public final class o implements Runnable {
    private final p reference;
    private final t0 registration;

    public o(p reference, t0 registration) {
        this.reference = reference;
        this.registration = registration;
    }

    @Override
    public void run() {
        reference.a.add(registration);
    }
}
