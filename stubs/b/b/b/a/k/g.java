// Stand-in for Play services' task: the outcome of an operation, heard through listeners.
package b.b.b.a.k;

import android.app.Activity;

public abstract class g<T> {
    /** Whether the task succeeded. */
    public abstract boolean d();

    /** The exception that the task failed with, or null. */
    public abstract Exception a();

    /** Adds a listener that hears the task once it is complete. */
    public abstract g<T> a(c_2<T> listener);

    /** The same, for a listener that belongs to the activity. */
    public abstract g<T> a(Activity activity, c_2<T> listener);

    public abstract g<T> addOnSuccessListener(e<? super T> listener);

    public abstract g<T> addOnFailureListener(d listener);
}
