// Stand-in for the maker's ads library (com.welvora.library), which can't be had: no ad is ever
// requested or shown; every placement is off and what waits on an ad goes on at once.
package com.welvora.library.ads.admob

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.callback.NativeCallback

class Admob private constructor() {

    fun initAdmob(activity: AppCompatActivity?, onInitializationComplete: () -> Unit) = onInitializationComplete()

    fun setTimeStart(timeStart: Long) {}

    fun checkCondition(context: Context, remoteKey: String): Boolean = false

    fun loadInterAds(context: Context, listId: ArrayList<String>, callback: InterCallback, remoteKey: String) {}

    fun showInterAds(activity: Activity, interstitialAd: InterstitialAd?, callback: InterCallback, remoteKey: String) =
        callback.onNextAction()

    fun loadNativeAds(context: Context, listId: ArrayList<String>, callback: NativeCallback, remoteKey: String) =
        callback.onAdFailedToLoad(LoadAdError())

    fun populateNativeAdView(nativeAd: NativeAd?, adView: NativeAdView) {}

    companion object {
        private val instance = Admob()

        fun getInstance(): Admob = instance
    }
}
