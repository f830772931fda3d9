// Stand-in for the Realtime Database's reference: a path in the store, read from and written to.
package b.b.c.m;

import b.b.c.m.y.NodeStore;

import com.google.android.gms.tasks.Task;

public final class e extends p {
    public e(NodeStore store, String path) {
        super(store, path);
    }

    /** The child with the key. */
    public e a(String key) {
        return new e(a, b_4 + "/" + key);
    }

    /** The key: the last part of the path. */
    public String a() {
        return b_4.substring(b_4.lastIndexOf('/') + 1);
    }

    /** Writes the value here, null removing it. */
    public Task<Void> a(Object value) {
        return a.write(b_4, value);
    }

    public e child(String key) {
        return a(key);
    }

    public Task<Void> setValue(Object value) {
        return a(value);
    }
}
