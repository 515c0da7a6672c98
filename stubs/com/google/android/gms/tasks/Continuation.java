// Stand-in for the Play services Continuation (used with Task.continueWithTask).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
