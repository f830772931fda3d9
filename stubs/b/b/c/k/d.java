// Stand-in for Firebase Auth's sign-in result.
package b.b.c.k;

public interface d {
}
