// Stand-in for the null checks of Kotlin's runtime.
package c.f.a;

public final class a_2 {
    /** A parameter declared non-null was given null. */
    public static void a(String name) {
        throw new IllegalArgumentException("Parameter " + name + " is null");
    }

    /** A late-set property was read before it was set. */
    public static void b(String name) {
        throw new IllegalStateException("Property " + name + " has not been set");
    }

    /** A value declared non-null, given by the expression, is null. */
    public static void a(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " is null");
        }
    }

    /** A non-null assertion failed. */
    public static void a() {
        throw new NullPointerException();
    }
}
