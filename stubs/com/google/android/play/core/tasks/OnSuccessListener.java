/*
 * Stand-in for Play Core's OnSuccessListener (com.google.android.play.core.tasks), written for this
 * project: given the result of a Play Core task that succeeds.
 */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
