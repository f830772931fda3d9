// Stand-in for Firebase Auth's user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract boolean isAnonymous();

    /** Links the email credential to this user. */
    public abstract Task<AuthResult> linkWithCredential(EmailAuthCredential credential);

    public abstract String getUid();
}
