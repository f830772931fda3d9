// Stand-in for the Realtime Database's record of the registrations that have been made, kept only
// while each is in use.
package b.b.c.m.y;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class x0 {
    public static final x0 b_4 = new x0();

    private final Set<t0> recorded = Collections.newSetFromMap(new WeakHashMap<>());

    /** Records the registration. */
    public synchronized void a(t0 registration) {
        recorded.add(registration);
    }
}
