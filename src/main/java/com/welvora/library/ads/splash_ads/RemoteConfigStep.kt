package com.welvora.library.ads.splash_ads

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the remote config initialisation.
 *
 * @param splash The [AsyncSplash] instance that holds the [AsyncSplash.initRemoteConfig]
 *               implementation and the [AsyncSplash.activity] reference.
 */
internal class RemoteConfigStep(
    private val splash: AsyncSplash,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until [AsyncSplash.initRemoteConfig] has finished.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Because initRemoteConfig is a suspending call, this step does not complete until it has
        // returned on the same coroutine.
        splash.initRemoteConfig(splash.activity)
    }
}
