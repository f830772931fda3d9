// Stand-in for Play services' task success listener.
package b.b.b.a.k;

public interface e<T> {
    void a(T result);
}
