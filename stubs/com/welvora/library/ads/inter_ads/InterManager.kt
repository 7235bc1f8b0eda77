// Stand-in for the maker's ads library (com.welvora.library), which can't be had: no interstitial
// is loaded, and showing one goes on at once.
package com.welvora.library.ads.inter_ads

import android.app.Activity
import android.content.Context
import com.welvora.library.ads.callback.InterCallback

object InterManager {
    fun loadInterAds(context: Context, adsKey: String, remoteKey: String) {}

    fun showInterAds(activity: Activity, adsKey: String, remoteKey: String, callback: InterCallback, isReloadAfterShow: Boolean) =
        callback.onNextAction()
}
