package com.welvora.library.ads.splash_ads

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the AdMob API initialisation.
 *
 * @param splash The [AsyncSplash] instance that holds the [AsyncSplash.initAdmobApi] implementation
 *               and the [AsyncSplash.activity] reference.
 */
internal class AdmobApiStep(
    private val splash: AsyncSplash,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until [AsyncSplash.initAdmobApi] has finished.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A suspend call, so whatever follows in the same coroutine waits for it.
        splash.initAdmobApi(splash.activity)
    }
}
