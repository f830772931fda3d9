// Stand-in for the Realtime Database's reference: a path in the store, read from and written to.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.core.Repo;

public final class DatabaseReference extends Query {
    public DatabaseReference(Repo repo, String path) {
        super(repo, path);
    }

    public DatabaseReference child(String key) {
        // Keys go unchecked here; the SDK rejects '.', '#', '$', '[' and ']' in them.
        return new DatabaseReference(repo, path + "/" + key);
    }

    /** The last part of the path. */
    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Writes the value here, null removing it. */
    public Task<Void> setValue(Object value) {
        return repo.write(path, value);
    }
}
