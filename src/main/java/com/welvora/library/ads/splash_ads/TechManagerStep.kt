package com.welvora.library.ads.splash_ads

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the TechManager initialisation.
 *
 * @param splash The [AsyncSplash] instance that holds the [AsyncSplash.initTechManager]
 *               implementation and the [AsyncSplash.activity] reference.
 */
internal class TechManagerStep(
    private val splash: AsyncSplash,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The step does not complete until initTechManager returns, since it is awaited on this
        // coroutine.
        splash.initTechManager(splash.activity)
    }
}
