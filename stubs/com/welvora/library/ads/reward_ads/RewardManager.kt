// Stand-in for the maker's ads library (com.welvora.library), which can't be had: no rewarded ad is
// loaded, showing one goes on at once, and no reward is ever earned.
package com.welvora.library.ads.reward_ads

import android.app.Activity
import com.welvora.library.ads.callback.RewardedCallback

object RewardManager {
    fun loadRewardAds(activity: Activity, adsKey: String, remoteKey: String) {}

    fun showRewardAds(activity: Activity, adsKey: String, remoteKey: String, callback: RewardedCallback, isReloadAfterShow: Boolean) =
        callback.onNextAction()
}
