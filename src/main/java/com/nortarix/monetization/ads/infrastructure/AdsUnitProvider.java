/*
 * Resolves the ad unit id string for an ad type and mediator. Only ADMOB gets an id. A non-empty
 * remote config value for the type wins; otherwise the id comes from a string resource chosen by
 * type, and anything else yields null. The two lookups cover different types, so NATIVE_BANNER can
 * only come from remote config and INTERSTITIAL_EXIT only from resources.
 */
package com.nortarix.monetization.ads.infrastructure;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.nortarix.global_module.EAdType;
import com.nortarix.global_module.remoteconfig.RemoteConfigManger;
import com.nortarix.monetization.R;
import com.nortarix.monetization.ads.infrastructure.enums.EMediators;

public class AdsUnitProvider
{
    /**
     * Returns null for every non-ADMOB mediator, for a type with neither a remote value nor a
     * resource case, and when the context has no resources. A null eAdType throws
     * NullPointerException at a switch on the enum.
     */
    public static String getAdUnit(Context context, EAdType eAdType, EMediators mediator)
    {
        if(EMediators.ADMOB == mediator)
        {
            String remoteConfigUnitId = getAdUnitFromRemoteConfig(eAdType);
            if(!TextUtils.isEmpty(remoteConfigUnitId))
            {
                return remoteConfigUnitId;
            }

            // Zero means no resource for this type, so types without a case, such as
            // REWARDED_INTERSTITIAL or NATIVE_BANNER, reach the null return.
            int id = 0;
            switch (eAdType)
            {

                case BANNER:
                    id = R.string.admob_banner_ad_unit_id;
                    break;
                case INTERSTITIAL:
                    id = R.string.admob_interstitial_ad_unit_id;
                    break;
                case VIDEO:
                    id = R.string.admob_rewardedvideo_ad_unit_id;
                    break;
                case  NATIVE_SESSION_START:
                    id = R.string.native_ad_unit_id_session_start;
                    break;
                case  NATIVE_INTER:
                    id = R.string.native_ad_unit_id_interstitial;
                    break;
                case  INTERSTITIAL_EXIT:
                    id = R.string.admob_interstitial_exit_id;
                    break;
            }
            Resources res = context.getResources();
            if(res != null && id != 0)
            {
                return res.getString(id);
            }
        }
        return null;
    }

    private static String getTestAdUnit(Context context, EAdType eAdType, EMediators mediator)
    {
        if(EMediators.ADMOB == mediator)
        {
            switch (eAdType)
            {

                case BANNER:
                    return "ca-app-pub-3940256099942544/6300978111";
                case INTERSTITIAL:
                    return "ca-app-pub-3940256099942544/1033173712";
                case VIDEO:
                    return "ca-app-pub-3940256099942544/5224354917";
                case REWARDED_INTERSTITIAL:
                    return "ca-app-pub-3940256099942544/5354046379";
            }
        }
        return null;
    }

    /**
     * can return null
     */
    private static String getAdUnitFromRemoteConfig(EAdType eAdType)
    {
        // Maps the type to its remote config key; INTERSTITIAL_EXIT, REWARDED_INTERSTITIAL and any
        // other type without a case keep a null key.
        String key = null;
        switch (eAdType)
        {

            case BANNER:
                key = "admob_banner_unit_id";
                break;
            case INTERSTITIAL:
                key = "admob_inter_unit_id";
                break;
            case VIDEO:
                key = "admob_video_unit_id";
                break;
            case NATIVE_INTER:
                key = "admob_native_inter_unit_id";
                break;
            case NATIVE_SESSION_START:
                key = "admob_native_session_start_unit_id";
                break;
            case NATIVE_BANNER:
                key = "admob_native_banner_unit_id";
                break;

        }
        // getAdUnit treats an empty result here the same as null and falls back to resources.
        return RemoteConfigManger.getInstance().getStringForKey(key);
    }
}
