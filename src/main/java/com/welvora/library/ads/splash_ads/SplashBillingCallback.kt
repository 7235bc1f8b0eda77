package com.welvora.library.ads.splash_ads

import android.util.Log

import com.welvora.library.iap.BillingCallback

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * [BillingCallback] that resumes the [Continuation] when the billing client finishes setup or
 * disconnects, then sets `initBilling = true` on [splash].
 *
 * The [isResumed] guard prevents resuming twice if more than one callback fires.
 *
 * Both [onBillingSetupFinished] and [onBillingServiceDisconnected] resume the continuation,
 * so a failed setup does not block the splash flow.
 *
 * @param continuation The [Continuation] backing the suspending [AsyncSplash.initBilling].
 * @param splash       The owning [AsyncSplash] instance, used to set `initBilling` and log.
 */
class SplashBillingCallback(
    private val continuation: Continuation<Unit>,
    private val splash: AsyncSplash,
) : BillingCallback() {

    /**
     * Set before resume so that a later callback cannot resume the continuation a second time.
     * Setup after a disconnect, or the reverse, are the cases this covers. A second resume on a
     * continuation throws.
     */
    private var isResumed = false

    override fun onBillingSetupFinished(resultCode: Int) {
        super.onBillingSetupFinished(resultCode)
        if (!isResumed) {
            isResumed = true
            continuation.resume(Unit)
            splash.initBilling = true
            Log.d(splash.TAG, "initBilling.")
        }
    }

    override fun onBillingServiceDisconnected() {
        super.onBillingServiceDisconnected()
        if (!isResumed) {
            isResumed = true
            // A disconnect also ends the wait, and initBilling becomes true either way. Only the
            // log message tells the two outcomes apart.
            continuation.resume(Unit)
            splash.initBilling = true
            Log.d(splash.TAG, "initBillingFail.")
        }

    }
}
