package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' OnCompleteListener (Firebase is not served by any registry
 * here): told when a Task completes.
 */
public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
