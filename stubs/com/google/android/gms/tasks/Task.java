// Stand-in for Play services' task: the outcome of an operation, heard through listeners.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    /** The exception that the task failed with, or null. */
    public abstract Exception getException();

    /** Adds a listener that hears the task once it is complete. */
    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    /** The same, for a listener that belongs to the activity. */
    public abstract Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener);

    public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnFailureListener(OnFailureListener listener);

    /** Adds a listener that hears the failure, on the given executor. */
    public abstract Task<T> addOnFailureListener(Executor executor, OnFailureListener listener);
}
