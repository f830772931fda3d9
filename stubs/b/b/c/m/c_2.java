// Stand-in for the Realtime Database's exception.
package b.b.c.m;

public final class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
