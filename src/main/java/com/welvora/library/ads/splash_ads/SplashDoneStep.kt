package com.welvora.library.ads.splash_ads

import kotlinx.coroutines.CoroutineScope

/**
 * Notifies that the async splash is done.
 *
 * @param onAsyncSplashDone The callback to invoke when the async splash work has completed.
 */
internal class SplashDoneStep(
    private val onAsyncSplashDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback runs directly in the step, so the step ends only after the callback
        // returns.
        onAsyncSplashDone()
    }
}
