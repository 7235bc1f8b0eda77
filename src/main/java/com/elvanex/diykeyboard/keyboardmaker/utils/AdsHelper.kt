/*
 * Sets up and shows ads through an external ad library on behalf of screens. Banner and native ads
 * are built in two steps: a builder describes the ad, then a manager gets the builder, the host
 * FrameLayout and a LifecycleOwner. The interstitial and rewarded methods pass their arguments
 * straight to that library's static managers. The object keeps no state of its own, and only
 * loadNative returns its manager, so only that caller keeps a handle to the ad.
 */
package com.elvanex.diykeyboard.keyboardmaker.utils

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.banner_ads.BannerBuilder
import com.welvora.library.ads.banner_ads.BannerManager
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.callback.RewardedCallback
import com.welvora.library.ads.inter_ads.InterManager
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.welvora.library.ads.reward_ads.RewardManager

object AdsHelper {
    fun loadBannerAds(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        frAds: FrameLayout,
        adsKey: String
    ) {
        val builder = BannerBuilder().isIdApi()

        val adManager = BannerManager(
            activity,
            frAds,
            lifecycleOwner,
            builder,
            adsKey
        )
        adManager.setAlwaysReloadOnResume(true)
    }

    fun loadNative(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        frAds: FrameLayout,
        adsKey: String,
        remoteKey: String,
        idLayoutNative: Int,
        idLayoutShimmer: Int,
        idNativeMeta: Int,
        isReloadByTimeInterval : Boolean,
    ): NativeManager {
        // The constructor takes the shimmer layout id before the native layout id, which is the
        // reverse of loadNative's parameter order, so keep the two ids matched when editing.
        val builder = NativeBuilder(
            activity,
            frAds,
            idLayoutShimmer,
            idLayoutNative,
            idNativeMeta,
        ).apply {
            // adsKey is used as a name to look up the list of ad unit IDs, not as an ad unit ID
            // itself.
            listIdAdMain = AdmobApi.getInstance().getListIDByName(adsKey)
        }

        val adManager = NativeManager(
            activity,
            lifecycleOwner,
            builder,
            remoteKey
        )
        // Without this flag, no reload interval is set. With it, a remote value of 30 becomes
        // 30000 milliseconds.
        if (isReloadByTimeInterval){
            // remote config value is in seconds
            adManager.setIntervalReloadNative(RemoteConfigHelper.getInstance().get_config_long(activity, Constant.AdsKey.INTERVAL_RELOAD_NATIVE) * 1000)
        }
        adManager.setAlwaysReloadOnResume(true)

        return adManager
    }

    fun loadCollapseBanner(
        activity: Activity,
        adsKey:String,
        intervalReloadCollapseBanner: Long,
    ) {

    }

    fun loadInter(context: Context, adsKey: String, remoteKey: String) {
        InterManager.loadInterAds(context, adsKey, remoteKey)
    }
    /**
     * isReloadAfterShow is passed through unchanged, so whether another interstitial loads after
     * this one is shown is up to the caller.
     */
    fun showInter(activity: Activity, adsKey: String, remoteKey: String, interCallback: InterCallback, isReloadAfterShow: Boolean) {
        InterManager.showInterAds(activity, adsKey, remoteKey, interCallback, isReloadAfterShow)
    }
    fun loadReward(activity: Activity, adsKey: String, remoteKey: String) {
        RewardManager.loadRewardAds(activity, adsKey, remoteKey)
    }
    fun showReward(activity: Activity, adsKey: String, remoteKey: String, rewardCallback: RewardedCallback, isReloadAfterShow: Boolean, ) {
        RewardManager.showRewardAds( activity, adsKey, remoteKey, rewardCallback, isReloadAfterShow)
    }
}
