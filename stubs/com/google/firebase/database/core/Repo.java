// Stand-in for the Realtime Database's store: the tree in memory, and the registrations that hear
// it. Each registration hears its node's value when it is added and after each write that touches
// that node, on the main thread.
package com.google.firebase.database.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;

public final class Repo {
    private final List<ValueEventRegistration> registrations = new ArrayList<>();
    private Node root = Node.EMPTY;

    /** Runs a step on the main thread. */
    public void scheduleNow(Runnable step) {
        TaskExecutors.MAIN_THREAD.execute(step);
    }

    public Node read(String path) {
        Node node = root;
        for (String key : path.split("/")) {
            node = node.child(key);
        }
        return node;
    }

    /** Writes the value at the path, null removing it: a task that is complete once it is written. */
    public Task<Void> write(String path, Object value) {
        root = root.with(path.split("/"), 0, Node.of(value));
        for (ValueEventRegistration registration : registrations) {
            String heard = registration.spec.path + "/";
            if (heard.startsWith(path + "/") || (path + "/").startsWith(heard)) {
                scheduleNow(() -> hear(registration));
            }
        }
        // Complete at once; the SDK's task completes when the server acknowledges the write.
        return Tasks.forResult(null);
    }

    public void addEventCallback(ValueEventRegistration registration) {
        registrations.add(registration);
        // The first value comes at once on the calling thread, where the SDK delivers it later on
        // the main thread.
        hear(registration);
    }

    public void removeEventListener(ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    private void hear(ValueEventRegistration registration) {
        if (registrations.contains(registration)) {
            registration.hear(read(registration.spec.path));
        }
    }
}
