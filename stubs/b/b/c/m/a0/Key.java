// Stand-in for the Realtime Database's child key.
package b.b.c.m.a0;

public final class Key {
    /** The key's text. */
    public final String c;

    Key(String text) {
        c = text;
    }
}
