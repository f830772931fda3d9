// Stand-in for the Realtime Database's snapshot: a node's value and where it was read.
package b.b.c.m;

import b.b.c.m.a0.i;

public final class a_2 {
    /** The node. */
    public final i a;
    /** Its reference. */
    public final e b_4;

    public a_2(i node, e reference) {
        a = node;
        b_4 = reference;
    }
}
