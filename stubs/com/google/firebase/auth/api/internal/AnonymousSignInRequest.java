// Stand-in for Firebase Auth's anonymous sign-in request: a new anonymous user.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.internal.DefaultFirebaseUser;

public final class AnonymousSignInRequest extends AuthRequest {
    public AnonymousSignInRequest(String unused) {
    }

    @Override
    DefaultFirebaseUser carryOut(AuthApi api) {
        return new DefaultFirebaseUser(api);
    }
}
