/*
 * Stand-in for Google Play services' Task (com.google.android.gms.tasks), written for this project:
 * a result that completes once, successfully or with an exception. Listeners run on the main
 * thread, after completion, as the real ones do. Completed through TaskCompletionSource.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final List<Runnable> mWaiting = new ArrayList<>();
    private boolean mComplete;
    private TResult mResult;
    private Exception mException;

    Task() {
    }

    public boolean isSuccessful() {
        synchronized (mWaiting) {
            return mComplete && mException == null;
        }
    }

    public TResult getResult() {
        synchronized (mWaiting) {
            if (!mComplete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (mException != null) {
                // A failure surfaces here as a plain RuntimeException, where the real Task throws
                // RuntimeExecutionException wrapping the cause.
                throw new RuntimeException(mException);
            }
            return mResult;
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenComplete(() -> listener.onComplete(this));
    }

    /**
     * The activity is ignored in this stub, so the listener stays registered, while the real Task
     * drops an activity-scoped listener when that activity stops.
     */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(listener);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenComplete(() -> {
            if (isSuccessful()) {
                listener.onSuccess(mResult);
            }
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return whenComplete(() -> {
            if (!isSuccessful()) {
                listener.onFailure(mException);
            }
        });
    }

    void complete(TResult result, Exception exception) {
        List<Runnable> ready;
        synchronized (mWaiting) {
            if (mComplete) {
                throw new IllegalStateException("Task is already complete");
            }
            mComplete = true;
            mResult = result;
            mException = exception;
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
