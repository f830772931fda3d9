// Stand-in for the Realtime Database's query spec: a path and the query's parameters.
package com.google.firebase.database.core.view;

import java.util.Map;

public final class QuerySpec {
    public final String path;
    public final Map<String, Object> parameters;

    public QuerySpec(String path, Map<String, Object> parameters) {
        this.path = path;
        this.parameters = parameters;
    }
}
