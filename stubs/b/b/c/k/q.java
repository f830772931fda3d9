// Stand-in for Firebase Auth's user.
package b.b.c.k;

import b.b.b.a.k.g;

public abstract class q {
    /** Whether the user is anonymous. */
    public abstract boolean i();

    /** Links the email credential to this user. */
    public abstract g<d> a(e credential);

    public abstract String getUid();
}
