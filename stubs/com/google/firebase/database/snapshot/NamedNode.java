// Stand-in for the Realtime Database's named node: a child and its key.
package com.google.firebase.database.snapshot;

public final class NamedNode {
    /**
     * Public fields here; the library's NamedNode offers getName and getNode instead.
     */
    public final ChildKey name;
    public final Node node;

    NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }
}
