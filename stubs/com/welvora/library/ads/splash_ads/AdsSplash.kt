// Stand-in for the maker's splash-ads holder (com.welvora.library), which can't be had: keeps which
// splash ads the remote config allows and their keys; no splash ad is ever shown.
package com.welvora.library.ads.splash_ads

class AdsSplash private constructor(
    val isOpenSplashEnable: Boolean,
    val isInterSplashEnable: Boolean,
    val rate: String
) {
    var keyAdsInterSplash = ""
        private set
    var keyAdsOpenSplash = ""
        private set
    var isLoopAdsSplash = false
        private set

    fun setKeyAdsInterSplash(key: String) {
        keyAdsInterSplash = key
    }

    fun setKeyAdsOpenSplash(key: String) {
        keyAdsOpenSplash = key
    }

    fun setLoopAdsSplash(loop: Boolean) {
        isLoopAdsSplash = loop
    }

    companion object {
        fun init(isOpenSplashEnable: Boolean, isInterSplashEnable: Boolean, rate: String) =
            AdsSplash(isOpenSplashEnable, isInterSplashEnable, rate)
    }
}
