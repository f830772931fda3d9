// Stand-in for the Realtime Database's query spec: a path and the query's parameters.
package b.b.c.m.y.b1;

import java.util.Map;

public final class k {
    public final String path;
    public final Map<String, Object> parameters;

    public k(String path, Map<String, Object> parameters) {
        this.path = path;
        this.parameters = parameters;
    }
}
