// Stand-in for Firebase Auth's user class: a user of the in-memory accounts of the API h.
package b.b.c.k.h0;

import b.b.c.k.d;
import b.b.c.k.e;
import b.b.c.k.g0.a.h;
import b.b.c.k.q;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class b0 extends q {
    /** The user's details. */
    public final Details d_3 = new Details();
    /** Whether the account is new: set when it is made, cleared by the app when an anonymous user
     * signs in again. */
    public boolean l_2 = true;
    private final h api;

    public b0(h api) {
        this.api = api;
        d_3.c = UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public boolean i() {
        return d_3.g == null;
    }

    @Override
    public Task<d> a(e credential) {
        return api.complete(() -> api.register(credential.email, credential.password, this), null);
    }

    @Override
    public String getUid() {
        return d_3.c;
    }

    public static final class Details {
        /** The uid. */
        public String c;
        /** The email, or null for an anonymous user. */
        public String g;
    }
}
