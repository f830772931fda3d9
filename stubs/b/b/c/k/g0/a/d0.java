// Stand-in for Firebase Auth's anonymous sign-in request: a new anonymous user.
package b.b.c.k.g0.a;

import b.b.c.k.h0.b0;

public final class d0 extends y0 {
    public d0(String unused) {
    }

    @Override
    b0 carryOut(h api) {
        return new b0(api);
    }
}
