// Stand-in for Firebase Auth's email sign-in request.
package b.b.c.k.g0.a;

import b.b.c.k.h0.b0;

public final class h0 extends y0 {
    private final String email;
    private final String password;

    public h0(String email, String password, String unused) {
        this.email = email;
        this.password = password;
    }

    @Override
    b0 carryOut(h api) throws Exception {
        if (!api.users.containsKey(email) || !password.equals(api.passwords.get(email))) {
            throw new Exception("Wrong email or password");
        }
        return api.users.get(email);
    }
}
