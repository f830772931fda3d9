// Stand-in for Firebase Auth's account creation request.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.internal.DefaultFirebaseUser;

public final class SignUpRequest extends AuthRequest {
    private final String email;
    private final String password;

    public SignUpRequest(String email, String password, String unused) {
        this.email = email;
        this.password = password;
    }

    @Override
    DefaultFirebaseUser carryOut(AuthApi api) throws Exception {
        // Firebase Auth creates the account on its server; this stub creates it through
        // AuthApi.register.
        return api.register(email, password, new DefaultFirebaseUser(api));
    }
}
