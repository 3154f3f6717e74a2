/*
 * Stand-in for Play Core's ReviewManager (com.google.android.play.core.review), written for this
 * project: the review flow is always granted and completes at once (whether the user reviewed is
 * never told, as with the real flow); a test may make the request answer late.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

public class ReviewManager {

    private static final String TAG = "ReviewManager";

    private static long sRequestDelayMs;

    private final String mPackageName;

    ReviewManager(Context context) {
        mPackageName = context.getPackageName();
    }

    /** Only tests call this: later review requests are answered this long after they are made. */
    public static void answerRequestsAfterForTest(long delayMs) {
        sRequestDelayMs = delayMs;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
        ReviewInfo info = new ReviewInfo(mPackageName);
        if (sRequestDelayMs > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> source.setResult(info), sRequestDelayMs);
        } else {
            source.setResult(info);
        }
        return source.getTask();
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i(TAG, "Review flow for " + reviewInfo.getPackageName() + " over " + activity);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
