// Stand-in for a node of the Realtime Database's tree: a leaf holds a value, an inner node its
// children by key. A node never changes; a write makes new nodes along its path.
package com.google.firebase.database.snapshot;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

public final class Node {
    public static final Node EMPTY = new Node(null, new TreeMap<>());

    private final Object value;
    final SortedMap<String, Node> children;

    private Node(Object value, SortedMap<String, Node> children) {
        this.value = value;
        this.children = Collections.unmodifiableSortedMap(children);
    }

    /** A leaf's value; null for an inner node. */
    public Object getValue() {
        // An inner node gives null here; the library's gives a map of its children's values.
        return value;
    }

    public Node child(String key) {
        return children.getOrDefault(key, EMPTY);
    }

    /** This node with the node at the path below it replaced; a null node removes it. */
    public Node with(String[] path, int depth, Node node) {
        if (depth == path.length) {
            return node;
        }
        TreeMap<String, Node> copy = new TreeMap<>(children);
        Node child = child(path[depth]).with(path, depth + 1, node);
        if (child == null || (child.value == null && child.children.isEmpty())) {
            copy.remove(path[depth]);
        } else {
            copy.put(path[depth], child);
        }
        return new Node(null, copy);
    }

    /** A value as a node: null is none, a string, number or boolean a leaf, any other object a
     * node of its public fields. */
    public static Node of(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return new Node(value, new TreeMap<>());
        }
        TreeMap<String, Node> children = new TreeMap<>();
        // Only public fields are read; the library's mapping also reads getters, maps and lists.
        for (Field field : value.getClass().getFields()) {
            try {
                Node child = Modifier.isStatic(field.getModifiers()) ? null : of(field.get(value));
                if (child != null) {
                    children.put(field.getName(), child);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return new Node(null, children);
    }
}
