// Stand-in for the Realtime Database's single-value listener: hears the node's value once, then
// removes itself from the store.
package b.b.c.m;

public final class m implements u {
    private final p reference;
    private final u listener;

    public m(p reference, u listener) {
        this.reference = reference;
        this.listener = listener;
    }

    @Override
    public void a(a_2 snapshot) {
        reference.a.remove(this);
        listener.a(snapshot);
    }

    @Override
    public void a(b_2 error) {
        reference.a.remove(this);
        listener.a(error);
    }
}
