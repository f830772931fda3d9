// Stand-in for Firebase Auth's result of a sign-in: the user that it signed in.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public final class DefaultAuthResult implements AuthResult {
    public final DefaultFirebaseUser user;

    public DefaultAuthResult(DefaultFirebaseUser user) {
        this.user = user;
    }
}
