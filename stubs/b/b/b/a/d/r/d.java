// Stand-in for Play services' task factory.
package b.b.b.a.d.r;

import b.b.b.a.k.c0;
import b.b.b.a.k.g;

public final class d {
    /** A task that already succeeded with the value. */
    public static <T> g<T> b(T value) {
        return new c0<>(value, null);
    }
}
