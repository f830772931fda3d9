// Stand-in for the Realtime Database's value converter.
package b.b.c.m.y.a1.o;

import b.b.c.m.c_2;

public final class a_2 {
    /** The leaf's value as the type asked for; null stays null, and another type throws. */
    public static <T> T a(Object value, Class<T> type) {
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        throw new c_2("Can't convert a " + value.getClass().getSimpleName() + " to " + type.getSimpleName());
    }
}
