package com.welvora.library.ads.splash_ads

import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ump.AdsConsentManager

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * [AdsConsentManager.UMPResultListener] that resumes the [Continuation] once the UMP consent
 * flow is complete and, on success, initialises AdMob and disables app resume for the activity.
 *
 * On the **first** [onCheckUMPSuccess] callback:
 * 1. If [success] is `true`, calls [Admob.initAdmob] and
 *    [com.welvora.library.ads.app_open_ads.AppOpenManager.disableAppResumeWithActivity].
 * 2. Resumes [continuation] with `Unit`.
 * 3. Sets `initAdsConsentManager = true` on [splash].
 *
 * Subsequent calls after [isResumed] is set are ignored.
 *
 * @param isResumed    Flag shared with the creator; set to `true` on the first resume to prevent
 *                     double-resuming.
 * @param activity     The [AppCompatActivity] instance used to init AdMob and obtain the class
 *                     for [com.welvora.library.ads.app_open_ads.AppOpenManager.disableAppResumeWithActivity];
 *                     may be `null`.
 * @param continuation The [Continuation] backing the suspending [AsyncSplash.initAdsConsentManager].
 * @param splash       The owning [AsyncSplash] instance, used to set `initAdsConsentManager` and log.
 */
internal class AdsConsentResultListener(
    private val isResumed: AtomicReference<Boolean?>,
    private val activity: AppCompatActivity?,
    private val continuation: Continuation<Unit>,
    private val splash: AsyncSplash,
) : AdsConsentManager.UMPResultListener {

    override fun onCheckUMPSuccess(success: Boolean) {
        // Also covers the initial null value.
        if (isResumed.get() != true) {
            // The flag is set before resuming, because resuming a continuation twice throws.
            isResumed.set(true)
            if (success) {
                Admob.getInstance().initAdmob(activity, OnAdmobInitialized)
                // Excludes this activity's class from app-open ads on resume.
                activity?.let { AppOpenManager.getInstance().disableAppResumeWithActivity(it.javaClass) }
            }
            // Resumes on failure too, so the splash goes on without AdMob being initialised.
            continuation.resume(Unit)
            splash.initAdsConsentManager = true
            Log.d(splash.TAG, "initAdsConsentManager.")
        }
    }
}
