/*
 * Holds the loaded apply interstitial and a native ad for reuse, and gates ads by the time since
 * interval was set.
 */
package com.elvanex.diykeyboard.keyboardmaker.utils

import android.content.Context
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.callback.InterCallback

object CommonAds {
    // when the app started (splash)
    var interval: Long = 0L
    var interApply: InterstitialAd? = null
    var nativeTheme: NativeAd? = null
    private var intervalStart: Long = 0L

    fun loadInterApply(context: Context) {
        // The stored setting is in seconds and becomes milliseconds here, so 30 gives 30000; an
        // absent key gives 0.
        intervalStart = SharePrefUtils.getLong(context, Constant.AdsKey.INTERVAL_START) * 1000
        Admob.getInstance().loadInterAds(
            context,
            AdmobApi.getInstance().getListIDByName(Constant.AdsKey.INTER_APPLY),
            object : InterCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    interApply = interstitialAd
                }
            },
            Constant.AdsKey.INTER_APPLY
        )
    }

    /**
     * True once at least intervalStart ms have passed since interval; before loadInterApply runs,
     * intervalStart is 0, so any past interval passes.
     */
    fun isIntervalStartEnable(): Boolean = System.currentTimeMillis() - interval >= intervalStart
}
