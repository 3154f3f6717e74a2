/*
 * Manages two full-window PopupWindow overlays drawn over the activity, one around an interstitial
 * ad and one around an app-open ad. Each popup is built on first use and sized to the decor view
 * at that moment. showPreInterstitial shows its overlay invisible and disabled, and two seconds
 * later either reveals it or tears it down. A tap on the revealed overlay, or the ad not showing,
 * calls AdsModule.callBackInterstitialAdFinished. The locks wrap only the runOnUiThread calls; the
 * popup fields are read and written inside the UI-thread runnables.
 */
package com.nortarix.monetization.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nortarix.global_module.Logger;
import com.nortarix.global_module.remoteconfig.RemoteConfigManger;
import com.nortarix.monetization.R;
import com.nortarix.monetization.ads.infrastructure.interfaces.IAdInterface;

public class InterstitialPreLayer {
    /**
     * Guards the calls that schedule showing and dismissing the interstitial overlay.
     */
    private final Object LOCK = new Object();
    private final Object LOCK_APP_OPEN = new Object();


    /**
     * Reset to null on every dismissal so the next show builds a fresh popup, whereas the app-open
     * popup is kept and reused.
     */
    private PopupWindow mPreInterstitialPopUp;
    private PopupWindow mPreAppOpenPopUp;


    /**
     * Always shows the popup first, then either reveals and enables its content or dismisses it at
     * once, so false leaves nothing on screen. It uses the bridge's activity, not one passed in.
     */
    public void setPreAppOpenVisibilty(final ViewGroup activityContentView, final boolean shouldShow) {
        synchronized(LOCK_APP_OPEN) {
            AdsModule.sBridge.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // initAppOpenPopUp also calls runOnUiThread. Since this code is already on
                        // the UI thread, that call runs inline, so the field is set before the
                        // next line reads it.
                        if (mPreAppOpenPopUp == null) {
                            initAppOpenPopUp();
                        }
                        final View contentView = mPreAppOpenPopUp.getContentView();
                        contentView.setEnabled(false);
                        mPreAppOpenPopUp.showAtLocation(activityContentView, Gravity.NO_GRAVITY, 0, 0);
                        mPreAppOpenPopUp.update();

                        if (shouldShow) {
                            contentView.setVisibility(View.VISIBLE);
                            contentView.setEnabled(true);
                        } else {
                            if (mPreAppOpenPopUp != null && mPreAppOpenPopUp.isShowing()) {
                                mPreAppOpenPopUp.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }




    /**
     * When remote config turns the layer off, it returns with no UI work and without calling the
     * finished callback.
     */
    public void showPreInterstitial(final ViewGroup activityContentView, final IAdInterface adInterface, Activity activity, AdsModule adsModule) {
        synchronized(LOCK) {
            if (!shouldShowPreInterstitialLayer()) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mPreInterstitialPopUp == null) {
                            // This nested runOnUiThread also runs inline on the UI thread, which
                            // is what makes the popup non-null on the next line.
                            initPoUp(activity,adsModule);
                        }
                        final View contentView = mPreInterstitialPopUp.getContentView();
                        // A disabled view does not run its click listener. Taps during the
                        // two-second wait therefore can't close the overlay or fire the finished
                        // callback early.
                        contentView.setEnabled(false);
                        mPreInterstitialPopUp.showAtLocation(activityContentView, Gravity.NO_GRAVITY, 0, 0);
                        mPreInterstitialPopUp.update();
                        contentView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 2000 ms later. If the ad is on screen, the overlay becomes
                                // visible and tappable; otherwise it is dismissed and nulled, and
                                // the interstitial is reported finished.
                                if (adInterface.isShowing()) {
                                    contentView.setVisibility(View.VISIBLE);
                                    contentView.setEnabled(true);
                                } else {
                                    if (mPreInterstitialPopUp != null && mPreInterstitialPopUp.isShowing()) {
                                        mPreInterstitialPopUp.dismiss();
                                        mPreInterstitialPopUp = null;
                                    }
                                    AdsModule.callBackInterstitialAdFinished();
                                }
                            }
                        }, 2000);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void initPoUp(final Activity activity,final AdsModule adsModule) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPreInterstitialPopUp = new PopupWindow(activity);
                LinearLayout layout = getPopUpLayout(activity, adsModule);
                mPreInterstitialPopUp.setContentView(layout);
                // Width and height are read once from the decor view, so a popup kept across a
                // window size change keeps its old size.
                mPreInterstitialPopUp.setWidth(activity.getWindow().getDecorView().getWidth());
                mPreInterstitialPopUp.setHeight(activity.getWindow().getDecorView().getHeight());
                mPreInterstitialPopUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                layout.setVisibility(View.INVISIBLE);
            }
        });


    }


    private void initAppOpenPopUp() {
        AdsModule.sBridge.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    mPreAppOpenPopUp = new PopupWindow(AdsModule.sBridge.getActivity());
                    LinearLayout layout = new LinearLayout(AdsModule.sBridge.getActivity());
                    Rect bounds = new Rect();
                    // The default background's padding is read before the background is replaced.
                    // The layout gets the negated padding to cancel it, so the content reaches the
                    // popup's edges.
                    mPreAppOpenPopUp.getBackground().getPadding(bounds);
                    layout.setPadding(-bounds.left, -bounds.top, -bounds.right, -bounds.bottom);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    mPreAppOpenPopUp.setContentView(layout);
                    mPreAppOpenPopUp.setWidth(AdsModule.sBridge.getActivity().getWindow().getDecorView().getWidth());
                    mPreAppOpenPopUp.setHeight(AdsModule.sBridge.getActivity().getWindow().getDecorView().getHeight());
                    mPreAppOpenPopUp.setBackgroundDrawable(AdsModule.sBridge.getBgDrawable());
                    layout.setVisibility(View.INVISIBLE);

                }
            });
    }

    /**
     * Inflating with attachToRoot false and then adding the view keeps the XML layout params
     * resolved against popupLayout. The listener sits on the outer layout, so a click reaching it
     * closes the overlay and reports the interstitial finished.
     */
    private LinearLayout getPopUpLayout(final Activity activity, final AdsModule adsModule) {
        LinearLayout popupLayout = new LinearLayout(activity);
        popupLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPreInterstitial(activity);
                AdsModule.callBackInterstitialAdFinished();
            }
        });
        View view = LayoutInflater.from(activity).inflate(R.layout.pre_interstitial_popup, popupLayout, false);
        popupLayout.addView(view);
        return popupLayout;
    }

    /**
     * Does nothing if the popup is absent or not showing; otherwise it dismisses and nulls the
     * popup so the next show rebuilds it.
     */
    public void dismissPreInterstitial(Activity activity){
        synchronized(LOCK) {
            activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mPreInterstitialPopUp != null && mPreInterstitialPopUp.isShowing()) {
                        mPreInterstitialPopUp.dismiss();
                        mPreInterstitialPopUp = null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        }

    }

    /**
     * Returns the remote config value unchanged and logs only when it is true.
     */
    private boolean shouldShowPreInterstitialLayer() {
        boolean result = RemoteConfigManger.getInstance().shouldShowPreInterstitialLayer();
        if (result){
            Logger.logmsg("preInterstitialConfig","Fire base config is true, showing pre layer");
        }
        return result;
    }



}
