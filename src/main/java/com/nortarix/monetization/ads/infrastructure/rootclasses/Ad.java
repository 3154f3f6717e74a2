/*
 * Shared state and retry logic for ad implementations. It holds the activity, module and unit id
 * through weak references and looks each up again from a static source once cleared. It keeps the
 * loading, loaded and showing flags, and stores adapter and failure texts with fallback values for
 * logging. Subclasses report load outcomes through handleReloadActionOnLoad and
 * handleReloadActionOnFailedLoad, which drive a ReloadHandler that calls load() again after a
 * delay; isExpired compares the time given to setLoadTime with a remote config limit.
 */
package com.nortarix.monetization.ads.infrastructure.rootclasses;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.nortarix.global_module.Logger;
import com.nortarix.global_module.remoteconfig.RemoteConfigManger;
import com.nortarix.global_module.utils.NortarixTimeUtils;
import com.nortarix.monetization.ads.AdsModule;
import com.nortarix.monetization.ads.infrastructure.AdsUnitProvider;
import com.nortarix.monetization.ads.infrastructure.interfaces.IAdInterface;
import com.nortarix.monetization.ads.infrastructure.interfaces.ICallBacksToCpp;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Ad implements IAdInterface
{
	/**
	 * Subclasses synchronize their lifecycle event handling on this monitor, so state changes from
	 * different callbacks do not interleave.
	 */
	protected final Object LOCK_LIFE_CYCLE = new Object();
	protected String[] mLogTags;
	protected boolean   mIsLoaded;
	protected WeakReference<String> mAdUnitId;

	private WeakReference<Activity>  mActivity;
	private WeakReference<AdsModule> mAdsModule;
	private String mAdapterName;
	private final AtomicBoolean mIsLoading = new AtomicBoolean(false);

	private String          mLoadFailReason;
	private String          mShowFailReason;
	private ReloadHandler   mReloadHandler;
	private boolean         mIsShowing;
	private long            mLastLoadTimeStamp;
	/**
	 * Consecutive failed loads since the last success; it sets the retry delay and is reset to
	 * zero on success.
	 */
	private int             mFailedAttempts;

	private final String[] mDefaultLogTags = { "Unknown" };

	protected Ad(Activity activity, AdsModule adsModule)
	{
		mActivity = new WeakReference<>(activity);
		mAdsModule = new WeakReference<>(adsModule);

	}

	@Override
	public String[] getLogTags()
	{
		if(!Logger.isLoggingEnabled())
		{
			return mDefaultLogTags;
		}
		return (mLogTags == null || mLogTags.length == 0) ? new String[]{ "Unknown" } : mLogTags;
	}

	@Override
	public boolean isLoaded()
	{
		return mIsLoaded;
	}

	@Override
	public void setIsLoaded(boolean loaded)
	{
		mIsLoaded = loaded;
	}

	@Override
	public boolean isShowing()
	{
		return mIsShowing;
	}

	@Override
	public void setIsShowing(boolean showing)
	{
		mIsShowing = showing;
	}

	protected ICallBacksToCpp getICallBacksToCpp()
	{
		return getAdsModule();
	}

	@Override
	public String getAdUnitId()
	{
		if(mAdUnitId == null || mAdUnitId.get() == null)
		{
			// The weak reference may have been cleared, so the id is looked up again; it can still
			// be null when AdsUnitProvider finds none.
			mAdUnitId = new WeakReference<>(AdsUnitProvider.getAdUnit(getActivity(), getAdType(), getMediator()));
		}
		return mAdUnitId.get();
	}

	@Override
	public Activity getActivity()
	{
		if(mActivity.get() == null)
		{
			// Falls back to the bridge's current activity when the original one has been
			// collected.
			mActivity = new WeakReference<>(AdsModule.sBridge.getActivity());
		}
		return mActivity.get();
	}

	@Override
	public AdsModule getAdsModule()
	{
		if(mAdsModule.get() == null)
		{
			mAdsModule = new WeakReference<>(AdsModule.getInstance());
		}
		return mAdsModule.get();
	}

	@Override
	public void setLoadTime(long nLoadTime)
	{
		mLastLoadTimeStamp = nLoadTime;
	}

	@Override
	public boolean isExpired()
	{
		RemoteConfigManger configManger = RemoteConfigManger.getInstance();
		int expirationFactor = configManger.getExpirationTimeForInterstitialsMinutes();
		// A timestamp that was never set stays 0, so the elapsed time spans the whole epoch and
		// the ad counts as expired; reaching the limit exactly is not yet expired.
		long currentDiffInMills =  System.currentTimeMillis() - mLastLoadTimeStamp;
		long expirationMillis = NortarixTimeUtils.minutesToMilliseconds(expirationFactor);
		return currentDiffInMills > expirationMillis;
	}

	@Override
	public String getAdapterName()
	{
		return TextUtils.isEmpty(mAdapterName) ? "UnKnown" : mAdapterName;
	}

	@Override
	public void setAdapterName(String adapterName)
	{
		if(!TextUtils.isEmpty(adapterName))
		{
			// Keeps the last dot-separated segment and removes every "Adapter" in it, so
			// "a.b.BannerAdapter" becomes "Banner"; if splitting yields no segments the previous
			// name stays. Null or empty input stores "NA".
			String[] split = adapterName.split("\\.");
			String simpleClassName = null;
			if(split.length > 0)
			{
				simpleClassName = split[split.length - 1];
				if(!TextUtils.isEmpty(simpleClassName))
				{
					mAdapterName = simpleClassName.replace("Adapter", "");
				}
			}
		}
		else
		{
			mAdapterName = "NA";
		}
	}

	@Override
	public String getLoadFailReason()
	{
		return TextUtils.isEmpty(mLoadFailReason) ? "UnKnown" : mLoadFailReason;
	}

	@Override
	public void setLoadFailReason(String loadFailReason)
	{
		// Empty reasons are ignored, so an earlier reason is kept and the getter falls back to
		// "UnKnown" only if none was ever set.
		if(!TextUtils.isEmpty(loadFailReason))
		{
			mLoadFailReason = loadFailReason;
		}
	}

	@Override
	public String getShowFailReason()
	{
		return TextUtils.isEmpty(mShowFailReason) ? "UnKnown" : mShowFailReason;
	}

	@Override
	public void setShowFailReason(String showFailReason)
	{
		if(!TextUtils.isEmpty(showFailReason))
		{
			mShowFailReason = showFailReason;
		}
	}

	protected void handleReloadActionOnLoad()
	{
		// A success clears the failure count and cancels any pending reload, so a later failure
		// starts again from one with a fresh handler.
		mFailedAttempts = 0;
		if(mReloadHandler != null)
		{
			mReloadHandler.removeMessages(ReloadHandler.MESSAGE_RELOAD);
		}
		mReloadHandler = null;
	}

	protected void handleReloadActionOnFailedLoad()
	{
		mFailedAttempts++;
		if(mReloadHandler == null)
		{
			// The handler is bound to the calling thread's Looper, so this must run on a thread
			// that has one.
			mReloadHandler = new ReloadHandler(Looper.myLooper(), this);
		}
		else
		{
			// Only one reload is kept pending; a new failure replaces the scheduled one.
			mReloadHandler.removeMessages(ReloadHandler.MESSAGE_RELOAD);
		}
		// The delay is max(attempts, 6) times DELAY_MILLIS_ON_LOAD_FAIL: failures one to six each
		// wait six units, and the eighth waits eight.
		mReloadHandler.sendEmptyMessageDelayed(ReloadHandler.MESSAGE_RELOAD, Math.max(mFailedAttempts, 6) * AdsModule.DELAY_MILLIS_ON_LOAD_FAIL);
	}

	@Override
	public boolean isLoading()
	{
		return mIsLoading.get();
	}

	@Override
	public void setIsLoading(boolean isLoading)
	{
		mIsLoading.set(isLoading);
	}

	@Override
	public boolean isFakNoFillActive()
	{
		// false by default
		return false;
	}

	public static class ReloadHandler extends Handler
	{
		public static final int MESSAGE_RELOAD = 1;

		/**
		 * Held weakly so a queued reload does not keep the ad alive; if the ad is gone by then,
		 * the message does nothing.
		 */
		private final WeakReference<IAdInterface> mAd;

		public ReloadHandler(Looper looper, IAdInterface ad)
		{
			super(looper);
			mAd = new WeakReference<>(ad);
		}

		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case MESSAGE_RELOAD:
					IAdInterface ad = mAd.get();
					if(ad != null)
					{
						ad.load();
					}
					break;
			}
		}
	}
}
