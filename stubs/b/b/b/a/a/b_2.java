// Stand-in for AdMob's ad listener.
package b.b.b.a.a;

public abstract class b_2 {
    /** The ad was closed. */
    public abstract void a();
}
