// Stand-in for a Firebase Auth request, which the AuthApi carries out.
package com.google.firebase.auth.api.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

public abstract class AuthRequest {
    FirebaseApp app;
    FirebaseAuth.SignInCallback callback;

    /** The app that the request is for. */
    public void setApp(FirebaseApp app) {
        this.app = app;
    }

    /** The callback that hears the user that the request signs in. */
    public void setCallback(FirebaseAuth.SignInCallback callback) {
        this.callback = callback;
    }

    abstract DefaultFirebaseUser carryOut(AuthApi api) throws Exception;
}
