// Stand-in for the Realtime Database's value event registration: a listener on a node.
package b.b.c.m.y;

import b.b.c.m.a0.Node;
import b.b.c.m.a0.i;
import b.b.c.m.a_2;
import b.b.c.m.e;
import b.b.c.m.u;
import b.b.c.m.y.b1.k;

public final class t0 {
    private final NodeStore store;
    final u listener;
    final k spec;

    public t0(NodeStore store, u listener, k spec) {
        this.store = store;
        this.listener = listener;
        this.spec = spec;
    }

    void hear(Node node) {
        listener.a(new a_2(i.b(node), new e(store, spec.path)));
    }
}
