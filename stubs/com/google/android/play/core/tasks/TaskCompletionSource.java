/*
 * Stand-in for Play Core's means of completing a task (com.google.android.play.core.tasks), written
 * for this project: the other Play Core stand-ins complete their tasks through it.
 */
package com.google.android.play.core.tasks;

public class TaskCompletionSource<TResult> {

    private final Task<TResult> mTask = new Task<>();

    public Task<TResult> getTask() {
        return mTask;
    }

    public void setResult(TResult result) {
        mTask.complete(result);
    }
}
