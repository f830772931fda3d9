// Stand-in for the Realtime Database's read error. The in-memory store never fails a read.
package b.b.c.m;

public final class b_2 {
}
