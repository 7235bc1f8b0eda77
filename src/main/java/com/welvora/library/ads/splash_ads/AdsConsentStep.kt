package com.welvora.library.ads.splash_ads

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the AdsConsentManager (UMP) initialisation.
 *
 * @param splash The [AsyncSplash] instance that holds the [AsyncSplash.initAdsConsentManager]
 *               implementation and the [AsyncSplash.activity] reference.
 */
internal class AdsConsentStep(
    private val splash: AsyncSplash,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until [AsyncSplash.initAdsConsentManager] has finished.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns once the consent listener resumes, whether consent succeeded or not.
        splash.initAdsConsentManager(splash.activity)
    }
}
