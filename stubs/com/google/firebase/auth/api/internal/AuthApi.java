// Stand-in for Firebase Auth's API: carries sign-in requests out against accounts that it keeps in
// memory, each email with its password and user.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class AuthApi {
    final Map<String, DefaultFirebaseUser> users = new HashMap<>();
    final Map<String, String> passwords = new HashMap<>();

    /** The call that carries the request out. */
    public Callable<DefaultFirebaseUser> toCall(AuthRequest request) {
        return () -> request.carryOut(this);
    }

    /** Carries the call out for the request; the user that it signs in is handed to its callback. */
    public Task<AuthResult> execute(Callable<DefaultFirebaseUser> call, AuthRequest request) {
        request.app.checkNotDeleted();
        // The task is complete before this returns; the SDK's tasks complete later, after the
        // server replies.
        return complete(call, request.callback);
    }

    /** Runs the call: a task with its user, or with the exception that it failed with. */
    public Task<AuthResult> complete(Callable<DefaultFirebaseUser> call, FirebaseAuth.SignInCallback callback) {
        try {
            DefaultFirebaseUser user = call.call();
            if (callback != null) {
                callback.onSignedIn(user);
            }
            return Tasks.forResult(new DefaultAuthResult(user));
        } catch (Exception failure) {
            return Tasks.forException(failure);
        }
    }

    /** Gives the user this email and password; an email that another account has fails. */
    public DefaultFirebaseUser register(String email, String password, DefaultFirebaseUser user) throws Exception {
        if (users.containsKey(email)) {
            // A plain Exception here; the SDK fails this with FirebaseAuthUserCollisionException.
            throw new Exception("The email address is already taken");
        }
        users.put(email, user);
        passwords.put(email, password);
        user.userInfo.email = email;
        return user;
    }
}
