// Stand-in for the Realtime Database's query: a path in a store. A reference is a query with no
// parameters.
package b.b.c.m;

import b.b.c.m.y.NodeStore;

import java.util.Collections;
import java.util.Map;

public class p {
    /** The store. */
    public final NodeStore a;
    /** The path. */
    public final String b_4;
    /** The query's parameters. */
    public final Map<String, Object> c = Collections.emptyMap();

    p(NodeStore store, String path) {
        a = store;
        b_4 = path;
    }
}
