// Stand-in for Firebase Auth's email credential.
package com.google.firebase.auth;

public final class EmailAuthCredential {
    public final String email;
    public final String password;

    /** The last three arguments are not used by this stand-in. */
    public EmailAuthCredential(String email, String password, String unused1, String unused2, boolean unused3) {
        this.email = email;
        this.password = password;
    }
}
