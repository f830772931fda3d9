// Stand-in for Firebase Auth's result of a sign-in: the user that it signed in.
package b.b.c.k.h0;

import b.b.c.k.d;

public final class v implements d {
    public final b0 user;

    public v(b0 user) {
        this.user = user;
    }
}
