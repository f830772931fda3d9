// Stand-in for Play services' task failure listener.
package b.b.b.a.k;

public interface d {
    void a(Exception exception);
}
