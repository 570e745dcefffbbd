package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task (Firebase is not served by any registry here): the result
 * of an asynchronous operation, whose listeners are told when it completes.
 */
public abstract class Task<T> {

    /** Calls the listener once the task completes, or soon after if it already has. */
    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    /** True once the task has completed successfully. */
    public abstract boolean isSuccessful();

    /** The result of a successful task; null otherwise. */
    public abstract T getResult();
}
