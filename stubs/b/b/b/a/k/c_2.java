// Stand-in for Play services' task completion listener.
package b.b.b.a.k;

public interface c_2<T> {
    void a(g<T> task);
}
