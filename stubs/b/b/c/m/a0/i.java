// Stand-in for the Realtime Database's indexed node: iterates over the node's children in key
// order.
package b.b.c.m.a0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class i implements Iterable<m> {
    /** The node. */
    public final Node c;

    private i(Node node) {
        c = node;
    }

    public static i b(Node node) {
        return new i(node);
    }

    @Override
    public Iterator<m> iterator() {
        List<m> named = new ArrayList<>();
        for (Map.Entry<String, Node> child : c.children.entrySet()) {
            named.add(new m(new Key(child.getKey()), child.getValue()));
        }
        return named.iterator();
    }
}
