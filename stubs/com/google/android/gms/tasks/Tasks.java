// Stand-in for Play services' task factory.
package com.google.android.gms.tasks;

public final class Tasks {
    /** A task that already succeeded with the value. */
    public static <T> Task<T> forResult(T value) {
        return new CompletedTask<>(value, null);
    }

    /** A task that already failed with the exception. */
    public static <T> Task<T> forException(Exception exception) {
        return new CompletedTask<>(null, exception);
    }
}
