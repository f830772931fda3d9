// Stand-in for the Realtime Database's named node: a child and its key.
package b.b.c.m.a0;

public final class m {
    public final Key a;
    public final Node b_4;

    m(Key key, Node node) {
        a = key;
        b_4 = node;
    }
}
