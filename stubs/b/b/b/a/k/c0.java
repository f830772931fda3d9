// Stand-in for Play services' task class. The stand-ins here finish their work before they give
// the task, so it is complete from the start; each listener still runs later, on the main thread.
package b.b.b.a.k;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class c0<T> extends g<T> {
    private final T result;
    private final Exception exception;

    /** A task that succeeded with the result, or, given an exception, failed with it. */
    public c0(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean d() {
        return exception == null;
    }

    @Override
    public Exception a() {
        return exception;
    }

    @Override
    public g<T> a(c_2<T> listener) {
        i.a.execute(() -> listener.a(this));
        return this;
    }

    @Override
    public g<T> a(Activity activity, c_2<T> listener) {
        return a(listener);
    }

    @Override
    public g<T> addOnSuccessListener(e<? super T> listener) {
        if (exception == null) {
            i.a.execute(() -> listener.a(result));
        }
        return this;
    }

    @Override
    public g<T> addOnFailureListener(d listener) {
        return a(i.a, listener);
    }

    /** Adds a listener that hears the failure, on the given executor. */
    public g<T> a(Executor executor, d listener) {
        if (exception != null) {
            executor.execute(() -> listener.a(exception));
        }
        return this;
    }
}
