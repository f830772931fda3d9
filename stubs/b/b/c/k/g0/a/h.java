// Stand-in for Firebase Auth's API: carries sign-in requests out against accounts that it keeps in
// memory, each email with its password and user.
package b.b.c.k.g0.a;

import b.b.c.k.d;
import b.b.c.k.h0.b0;
import b.b.c.k.h0.v;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class h {
    final Map<String, b0> users = new HashMap<>();
    final Map<String, String> passwords = new HashMap<>();

    /** The call that carries the request out. */
    public Callable<b0> b(y0 request) {
        return () -> request.carryOut(this);
    }

    /** Carries the call out for the request; the user that it signs in is handed to its callback. */
    public Task<d> a(Callable<b0> call, y0 request) {
        request.app.checkNotDeleted();
        return complete(call, request.callback);
    }

    /** Runs the call: a task with its user, or with the exception that it failed with. */
    public Task<d> complete(Callable<b0> call, FirebaseAuth.d callback) {
        try {
            b0 user = call.call();
            if (callback != null) {
                callback.a(user);
            }
            return Tasks.forResult(new v(user));
        } catch (Exception failure) {
            return Tasks.forException(failure);
        }
    }

    /** Gives the user this email and password; an email that another account has fails. */
    public b0 register(String email, String password, b0 user) throws Exception {
        if (users.containsKey(email)) {
            throw new Exception("The email address is already taken");
        }
        users.put(email, user);
        passwords.put(email, password);
        user.d_3.g = email;
        return user;
    }
}
