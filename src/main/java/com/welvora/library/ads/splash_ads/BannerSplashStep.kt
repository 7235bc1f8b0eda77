package com.welvora.library.ads.splash_ads

import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the banner splash ad.
 *
 * @param splash         The [AsyncSplash] instance that holds UI references, ad IDs, and the
 *                       [AsyncSplash.loadBannerSplash] implementation.
 * @param lifecycleOwner The [LifecycleOwner] passed on to [AsyncSplash.loadBannerSplash].
 */
internal class BannerSplashStep(
    private val splash: AsyncSplash,
    private val lifecycleOwner: LifecycleOwner,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Loads the banner splash ad immediately.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Splash fields are read when the step runs, so they must be set before it runs.
        splash.loadBannerSplash(
            splash.activity,
            lifecycleOwner,
            splash.frAdsBannerSplash,
            splash.listIdBannerSplash,
            splash.adsKey,
        )
    }
}
