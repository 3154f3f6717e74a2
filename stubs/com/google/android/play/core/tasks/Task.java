/*
 * Stand-in for Play Core's Task (com.google.android.play.core.tasks), written for this project:
 * a result that completes once. Listeners run on the main thread, after completion. Completed
 * through TaskCompletionSource; the Play Core stand-ins here never fail a task.
 */
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one result, set once by complete(); listeners wait in mWaiting until then, and every
 * listener is posted to the main looper.
 */
public class Task<TResult> {

    private final List<Runnable> mWaiting = new ArrayList<>();
    private boolean mComplete;
    private TResult mResult;

    Task() {
    }

    public boolean isComplete() {
        synchronized (mWaiting) {
            return mComplete;
        }
    }

    /**
     * Same as isComplete here, since no task in this stub can fail; in Play Core a failed task
     * gives false.
     */
    public boolean isSuccessful() {
        return isComplete();
    }

    public TResult getResult() {
        synchronized (mWaiting) {
            if (!mComplete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return mResult;
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenComplete(() -> listener.onComplete(this));
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenComplete(() -> listener.onSuccess(mResult));
    }

    void complete(TResult result) {
        List<Runnable> ready;
        synchronized (mWaiting) {
            if (mComplete) {
                throw new IllegalStateException("Task is already complete");
            }
            mComplete = true;
            mResult = result;
            ready = new ArrayList<>(mWaiting);
            mWaiting.clear();
        }
        for (Runnable runnable : ready) {
            post(runnable);
        }
    }

    private Task<TResult> whenComplete(Runnable runnable) {
        synchronized (mWaiting) {
            if (!mComplete) {
                mWaiting.add(runnable);
                return this;
            }
        }
        post(runnable);
        return this;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
