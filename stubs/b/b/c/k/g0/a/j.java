// Stand-in for Firebase Auth's account creation request.
package b.b.c.k.g0.a;

import b.b.c.k.h0.b0;

public final class j extends y0 {
    private final String email;
    private final String password;

    public j(String email, String password, String unused) {
        this.email = email;
        this.password = password;
    }

    @Override
    b0 carryOut(h api) throws Exception {
        return api.register(email, password, new b0(api));
    }
}
