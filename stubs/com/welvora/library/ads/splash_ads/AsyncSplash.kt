// Stand-in for the maker's splash sequence (com.welvora.library), which can't be had. It keeps what
// init and its setters receive and runs the library's checked-in steps once each, in order:
// consent, billing, remote config, ad ids, tech check, the banner and the splash ads (none is shown
// here), then the splash's done step, which goes on to the next screen.
package com.welvora.library.ads.splash_ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.callback.AppOpenCallback
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ump.AdsConsentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.suspendCoroutine

class AsyncSplash private constructor() {
    val TAG = "AsyncSplash"
    lateinit var activity: AppCompatActivity
    var appOpenCallback: AppOpenCallback? = null
    var interCallback: InterCallback? = null
    var token = ""
    var linkServer = ""
    var appId = ""
    var jsonIdAdsDefault = ""
    private var isDebug = false
    var isShowBannerSplash = false
    var frAdsBannerSplash: FrameLayout? = null
    var listIdBannerSplash = ArrayList<String>()
    var adsKey = ""
    var isUseDetectTestAd = false
    private var listTurnOffRemoteKeys: MutableList<String> = ArrayList()
    private var timeOutSplash = 0L
    var welcomeBackActivity: Class<*>? = null
    val keyAdsOpenSplash = "open_splash"
    val keyAdsInterSplash = "inter_splash"
    val isLoopAdsSplash = false
    var adsSplash: AdsSplash? = null
    var initBilling = false
    var initAdsConsentManager = false

    fun init(
        activity: AppCompatActivity, appOpenCallback: AppOpenCallback, interCallback: InterCallback,
        token: String, linkServer: String, appId: String, jsonIdAdsDefault: String
    ) {
        this.activity = activity
        this.appOpenCallback = appOpenCallback
        this.interCallback = interCallback
        this.token = token
        this.linkServer = linkServer
        this.appId = appId
        this.jsonIdAdsDefault = jsonIdAdsDefault
    }

    fun setDebug(debug: Boolean) {
        isDebug = debug
    }

    fun setShowBannerSplash(show: Boolean, frAds: FrameLayout, listId: ArrayList<String>, adsKey: String) {
        isShowBannerSplash = show
        frAdsBannerSplash = frAds
        listIdBannerSplash = listId
        this.adsKey = adsKey
    }

    fun setUseDetectTestAd() {
        isUseDetectTestAd = true
    }

    fun setListTurnOffRemoteKeys(keys: MutableList<String>) {
        listTurnOffRemoteKeys = keys
    }

    fun setTimeOutSplash(timeOut: Long) {
        timeOutSplash = timeOut
    }

    fun setInitWelcomeBackAboveResumeAds(activityClass: Class<*>) {
        welcomeBackActivity = activityClass
        AppOpenManager.getInstance().initWelcomeBack(activity.application, activityClass)
    }

    fun handleAsync(
        activity: AppCompatActivity, lifecycleOwner: LifecycleOwner, scope: CoroutineScope,
        onAsyncSplashDone: () -> Unit, onAsyncSplashFail: () -> Unit
    ) {
        this.activity = activity
        scope.launch {
            listOf(
                AdsConsentStep(this@AsyncSplash),
                BillingStep(this@AsyncSplash),
                RemoteConfigStep(this@AsyncSplash),
                AdmobApiStep(this@AsyncSplash),
                TechManagerStep(this@AsyncSplash),
                BannerSplashStep(this@AsyncSplash, lifecycleOwner),
                ShowAdsSplashStep(this@AsyncSplash),
                SplashDoneStep(onAsyncSplashDone),
            ).forEach { it(this) }
        }
    }

    /** A splash ad that failed would be shown again here; none is ever shown. */
    fun checkShowSplashWhenFail() {}

    suspend fun initAdsConsentManager(activity: AppCompatActivity?) = suspendCoroutine { continuation ->
        val listener = AdsConsentResultListener(AtomicReference<Boolean?>(false), activity, continuation, this)
        AdsConsentManager(this.activity).requestUMP(listener)
    }

    /** Billing setup ends at once; nothing is ever bought. */
    suspend fun initBilling() = suspendCoroutine { continuation ->
        SplashBillingCallback(continuation, this).onBillingSetupFinished(0)
    }

    suspend fun initRemoteConfig(activity: AppCompatActivity) {
        RemoteConfigHelper.getInstance().get_config(activity, adsKey)
        Log.d(TAG, "initRemoteConfig.")
    }

    suspend fun initAdmobApi(activity: AppCompatActivity) {
        Log.d(TAG, "initAdmobApi.")
    }

    suspend fun initTechManager(activity: AppCompatActivity) {
        Log.d(TAG, "initTechManager.")
    }

    fun loadBannerSplash(
        activity: AppCompatActivity, lifecycleOwner: LifecycleOwner, frAds: FrameLayout?,
        listId: ArrayList<String>, adsKey: String
    ) {
        frAds?.removeAllViews()
        frAds?.visibility = View.GONE
    }

    fun showAdsSplash(activity: AppCompatActivity, appOpenCallback: AppOpenCallback?, interCallback: InterCallback?) {
        Log.d(TAG, "showAdsSplash: no splash ad (open ${adsSplash?.isOpenSplashEnable}, inter ${adsSplash?.isInterSplashEnable}).")
    }

    companion object {
        private val instance = AsyncSplash()

        fun getInstance(): AsyncSplash = instance
    }
}
