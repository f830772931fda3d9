// Stand-in for the Realtime Database's query: a path in a store. A reference is a query with no
// parameters.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

import java.util.Collections;
import java.util.Map;

public class Query {
    public final Repo repo;
    public final String path;
    public final Map<String, Object> params = Collections.emptyMap();

    Query(Repo repo, String path) {
        this.repo = repo;
        this.path = path;
    }
}
