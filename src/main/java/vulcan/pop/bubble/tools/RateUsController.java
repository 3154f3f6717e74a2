/*
 * Sends the player to the store listing to rate the game, or runs the Play in-app review flow and
 * then reports completion to native code. The review path runs on the UI thread: it requests
 * review info, launches the flow on success, and queues a native callback when the flow completes,
 * when the request fails, or when a two-second timer finds the request still pending. A shared
 * flag together with the request's completion state lets only one of the request listener and the
 * timer report.
 */
package vulcan.pop.bubble.tools;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.nortarix.crosspromotion.CrossPromotion;
import com.nortarix.global_module.Logger;

import vulcan.pop.bubble.main.BubbleShooterOriginal;

public class RateUsController {
    /**
     * Web store page, used only when no installed app handles the market scheme link below.
     */
    private final static String M_RATE_LINK_HTTP = "https://play.google.com/store/apps/details?id=vulcan.pop.bubble";
    private final static String M_RATE_LINK = "market://details?id=vulcan.pop.bubble";
    /**
     * Holds the timer from the most recent nativeRateUsInit call; each call replaces it.
     */
    private static CountDownTimer countDownTimer;

    // rate us button pressed
    public static void rateUsClicked() {
        try {
            BubbleShooterOriginal._activity.runOnUiThread(() -> {
                CrossPromotion.nativeOpened();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Throws ActivityNotFoundException when no installed app handles the market
                // scheme; the web store page is then opened instead.
                try {
                    intent.setData(Uri.parse(M_RATE_LINK));
                    // Request code 100 means the store's result is delivered to the activity's
                    // onActivityResult.
                    BubbleShooterOriginal._activity.startActivityForResult(intent, 100);
                } catch (android.content.ActivityNotFoundException anfe) {
                    try {
                        intent.setData(Uri.parse(M_RATE_LINK_HTTP));
                        BubbleShooterOriginal._activity.startActivityForResult(intent, 100);
                    } catch (android.content.ActivityNotFoundException noBrowser) {
                    }
                }
            });
        } catch (android.content.ActivityNotFoundException e) {
            // nothing to do
        }
    }

    /**
     * isFromClassic only selects which native completion callback is queued at the end.
     */
    public static void nativeRateUsInit(boolean isFromClassic) {
        // With no activity, nothing runs and no native callback is ever queued.
        if (BubbleShooterOriginal._activity != null) {
            BubbleShooterOriginal._activity.runOnUiThread(() -> {
                // SDK >= LOLLIPOP
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Logger.logmsg("IlyonQaLogs>>>>", "native_rate_us GoogleSignInResult: signed and SDK_INT >= LOLLIPOP");
                    ReviewManager manager = ReviewManagerFactory.create(BubbleShooterOriginal._activity.getBaseContext());
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    Logger.logmsg("IlyonQaLogs>>>>", "native_rate_us started task: requestReviewFlow");
                    // Set when the timer below has already reported completion.
                    final boolean[] timedOut = new boolean[1];
                    // On failure it still reports completion, so the waiting native caller is
                    // released. After a timeout, a late result does nothing.
                    request.addOnCompleteListener(task -> {
                        if (timedOut[0]) {
                            return;
                        }
                        if (task.isSuccessful()) // We can get the ReviewInfo object
                        {
                            Logger.logmsg("IlyonQaLogs>>>>", "native_rate_us started new launchReviewFlow");
                            // The callback is deferred here: it is queued only once the launched
                            // flow itself completes.
                            RateUsController.launchReviewFlow(manager, task.getResult(), isFromClassic);
                        } else // There was some problem.
                        {
                            Logger.logmsg("IlyonQaLogs>>>>", "native_rate_us task new launchReviewFlow start is not Successful");
                            RateUsController.successCallback(isFromClassic);
                        }
                    });

                    // If the request hasn't completed within 2 seconds, finish the
                    // native method that runs on the other end anyway
                    countDownTimer = new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            // If the request already completed, its listener owns the callback, so
                            // skipping here prevents a second report.
                            if (!request.isComplete()) {
                                timedOut[0] = true;
                                Logger.logmsg("IlyonQaLogs>>>>", "native_rate_us request timeout is over");
                                RateUsController.successCallback(isFromClassic);
                            }
                        }
                    };
                    countDownTimer.start();
                } else {
                    Logger.logmsg("IlyonQaLogs>>>>", "native_rate_us GoogleSignInResult: not signed or SDK_INT < LOLLIPOP");
                    RateUsController.successCallback(isFromClassic);
                }
            });
        }
    }
    private static void launchReviewFlow(ReviewManager manager, ReviewInfo reviewInfo, boolean isFromClassic) {
        // The flow's completion carries no signal of whether the user actually rated, so
        // completion is reported either way.
        Task<Void> flow = manager.launchReviewFlow(BubbleShooterOriginal._activity, reviewInfo);
        Logger.logmsg("IlyonQaLogs>>>>", "native_rate_us started task: launchReviewFlow");
        flow.addOnCompleteListener(task -> {
            Logger.logmsg("IlyonQaLogs>>>>", "native_rate_us launchReviewFlow Complete");
            RateUsController.successCallback(isFromClassic);
        });
    }

    /**
     * The callback is not invoked directly; this class name plus the method name is queued so
     * NativeMethodsExecutorManager can call the matching native declaration below.
     */
    private static void successCallback(boolean isFromClassic) {
        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFromClassic) {
                    NativeMethodsExecutorManager.addToQueue(RateUsController.class.getName(), "callBackNativeRateUsFinishedFromClassic", null, null);
                } else {
                    NativeMethodsExecutorManager.addToQueue(RateUsController.class.getName(), "callBackNativeRateUsFinished", null, null);
                }
            }
        });
    }

    /**
     * Bodies live in native code and are reached by name through the queue above, so renaming them
     * breaks the call.
     */
    static public native void callBackNativeRateUsFinished();

    static public native void callBackNativeRateUsFinishedFromClassic();
}
