// Stand-in for Firebase Auth's user class: a user of the in-memory accounts of the API.
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.internal.AuthApi;

import java.util.UUID;

public final class DefaultFirebaseUser extends FirebaseUser {
    public final UserInfo userInfo = new UserInfo();
    /** Whether the account is new: set when it is made, cleared by the app when an anonymous user
     * signs in again. */
    public boolean isNewUser = true;
    private final AuthApi api;

    public DefaultFirebaseUser(AuthApi api) {
        this.api = api;
        // A random UUID's 32 hex digits make the uid here; the SDK's uid comes from its server.
        userInfo.uid = UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public boolean isAnonymous() {
        return userInfo.email == null;
    }

    @Override
    public Task<AuthResult> linkWithCredential(EmailAuthCredential credential) {
        return api.complete(() -> api.register(credential.email, credential.password, this), null);
    }

    @Override
    public String getUid() {
        return userInfo.uid;
    }

    public static final class UserInfo {
        public String uid;
        /** Null for an anonymous user. */
        public String email;
    }
}
