// Stand-in for Firebase Auth's email sign-in request.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.internal.DefaultFirebaseUser;

public final class SignInRequest extends AuthRequest {
    private final String email;
    private final String password;

    public SignInRequest(String email, String password, String unused) {
        this.email = email;
        this.password = password;
    }

    @Override
    DefaultFirebaseUser carryOut(AuthApi api) throws Exception {
        // Firebase Auth checks these credentials on its server; this stub checks only the
        // AuthApi's stored users.
        if (!api.users.containsKey(email) || !password.equals(api.passwords.get(email))) {
            throw new Exception("Wrong email or password");
        }
        return api.users.get(email);
    }
}
