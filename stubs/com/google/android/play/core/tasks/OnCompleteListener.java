/*
 * Stand-in for Play Core's OnCompleteListener (com.google.android.play.core.tasks), written for
 * this project: told when a Play Core task completes.
 */
package com.google.android.play.core.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
