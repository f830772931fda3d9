// Stand-in for Firebase Auth's client: one per app, in memory, contacting nothing.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.api.internal.AuthApi;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    public final FirebaseApp app;
    /** The API that carries requests out. */
    public final AuthApi api = new AuthApi();
    /** The signed-in user, or null. */
    public FirebaseUser currentUser;
    /** A string handed to each request; this stand-in sets none. */
    public String tenantId;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** The instance of the default app. */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        // Only clears the field; the SDK also clears the stored user and tells its auth state
        // listeners.
        currentUser = null;
    }

    /** The callback that a request is given: the user that the request signs in becomes the current user. */
    public final class SignInCallback {
        public void onSignedIn(FirebaseUser user) {
            currentUser = user;
        }
    }
}
