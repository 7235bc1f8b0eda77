package com.welvora.library.ads.splash_ads

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the billing initialisation.
 *
 * @param splash The [AsyncSplash] instance that holds the [AsyncSplash.initBilling] implementation.
 */
internal class BillingStep(
    private val splash: AsyncSplash,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until [AsyncSplash.initBilling] has finished.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Steps after this in the same coroutine wait for billing init.
        splash.initBilling()
    }
}
