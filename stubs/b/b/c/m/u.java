// Stand-in for the Realtime Database's value listener.
package b.b.c.m;

public interface u {
    /** Hears the node's value. */
    void a(a_2 snapshot);

    /** Hears that the read failed. */
    void a(b_2 error);
}
