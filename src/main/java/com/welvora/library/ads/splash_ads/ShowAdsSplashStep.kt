package com.welvora.library.ads.splash_ads

import com.welvora.library.Utils.RemoteConfigHelper

import kotlinx.coroutines.CoroutineScope

/**
 * Creates the [AdsSplash] from remote config and starts showing the splash ads.
 *
 * @param splash The [AsyncSplash] instance that holds remote-config flags, keys, and the
 *               [AsyncSplash.showAdsSplash] implementation.
 */
internal class ShowAdsSplashStep(
    private val splash: AsyncSplash,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Creates an [AdsSplash] instance, configures it with keys, and immediately shows the
     * splash ads.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        var rateValue = RemoteConfigHelper.getInstance().get_config_string(splash.activity, RemoteConfigHelper.rate_aoa_inter_splash)
        // An empty remote value falls back to "0_100", so AdsSplash.init never receives an empty
        // rate string.
        if (rateValue.isEmpty()) rateValue = "0_100"
        val isOpenSplashEnable = RemoteConfigHelper.getInstance()
            .get_config(splash.activity, splash.keyAdsOpenSplash)
        val isInterSplashEnable = RemoteConfigHelper.getInstance()
            .get_config(splash.activity, splash.keyAdsInterSplash)
        // The setters use ?. on the field just assigned. Keys and the loop flag are all set before
        // showAdsSplash runs.
        splash.adsSplash = AdsSplash.init(isOpenSplashEnable, isInterSplashEnable, rateValue)
        splash.adsSplash?.setKeyAdsInterSplash(splash.keyAdsInterSplash)
        splash.adsSplash?.setKeyAdsOpenSplash(splash.keyAdsOpenSplash)
        splash.adsSplash?.setLoopAdsSplash(splash.isLoopAdsSplash)
        // Runs last, once adsSplash holds both keys and the loop flag.
        splash.showAdsSplash(splash.activity, splash.appOpenCallback, splash.interCallback)
    }
}
