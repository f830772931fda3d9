// Stand-in for Firebase Auth's user.
package b.b.c.k;

import com.google.android.gms.tasks.Task;

public abstract class q {
    /** Whether the user is anonymous. */
    public abstract boolean i();

    /** Links the email credential to this user. */
    public abstract Task<d> a(e credential);

    public abstract String getUid();
}
