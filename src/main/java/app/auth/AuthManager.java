/*
 * Holds what the auth completion listeners share: the Firebase auth instance, the user screen they
 * update, and the log tags they write under. isSignedIn and getUser both read the instance's
 * current user; getUser refuses to return null.
 */
package app.auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.braronia.beertracker.UserActivity;

/**
 * Class that handles authentication
 */
public final class AuthManager
{
    /**
     * Log tag used by the sign-up and credential-link listeners; signInTag serves the email and
     * anonymous sign-in ones.
     */
    public final String signUpTag;
    public final String signInTag;
    public final FirebaseAuth auth;
    public final UserActivity userActivity;

    /**
     * Throws NullPointerException when auth or its current user is null; check isSignedIn first.
     */
    public final FirebaseUser getUser() {
        final FirebaseAuth firebaseAuth = this.auth;
        final FirebaseUser user = firebaseAuth != null ? firebaseAuth.currentUser : null;
        if (user == null) {
            throw new NullPointerException();
        }
        return user;
    }

    public final boolean isSignedIn() {
        final FirebaseAuth firebaseAuth = this.auth;
        return firebaseAuth != null && firebaseAuth.currentUser != null;
    }

    public AuthManager(final UserActivity userActivity) {
        this.userActivity = userActivity;
        this.signUpTag = "SIGN_UP";
        this.signInTag = "SIGN_IN";
        this.auth = FirebaseAuth.getInstance();
    }
}
