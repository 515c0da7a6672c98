// Stand-in for the Play services TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public boolean trySetResult(TResult result) {
        return task.finish(result, null);
    }
}
