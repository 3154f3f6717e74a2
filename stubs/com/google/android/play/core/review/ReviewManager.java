/*
 * Stand-in for Play Core's ReviewManager (com.google.android.play.core.review), written for this
 * project: the review flow is always granted and completes at once (whether the user reviewed is
 * never told, as with the real flow).
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

public class ReviewManager {

    private static final String TAG = "ReviewManager";

    private final String mPackageName;

    ReviewManager(Context context) {
        mPackageName = context.getPackageName();
    }

    public Task<ReviewInfo> requestReviewFlow() {
        TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
        source.setResult(new ReviewInfo(mPackageName));
        return source.getTask();
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i(TAG, "Review flow for " + reviewInfo.getPackageName() + " over " + activity);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
