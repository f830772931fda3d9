// Stand-in for a Firebase Auth request, which the API h carries out.
package b.b.c.k.g0.a;

import b.b.c.k.h0.b0;

import com.google.firebase.auth.FirebaseAuth;

public abstract class y0 {
    com.google.firebase.FirebaseApp app;
    FirebaseAuth.d callback;

    /** The app that the request is for. */
    public void a(com.google.firebase.FirebaseApp app) {
        this.app = app;
    }

    /** The callback that hears the user that the request signs in. */
    public void a(FirebaseAuth.d callback) {
        this.callback = callback;
    }

    abstract b0 carryOut(h api) throws Exception;
}
