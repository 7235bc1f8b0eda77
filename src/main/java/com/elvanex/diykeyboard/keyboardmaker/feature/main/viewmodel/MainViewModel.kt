/*
 * Requests a home-header native ad using the ad unit IDs listed under NATIVE_HOME and stores a
 * loaded ad in the static MainActivity.nativeHeader. Nothing is returned, and a failed load leaves
 * that field as it was, so readers must check it themselves.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.main.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.google.android.gms.ads.nativead.NativeAd
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.callback.NativeCallback

class MainViewModel : ViewModel() {
    fun loadNativeHeader(activity: Activity) {
        Admob.getInstance().loadNativeAds(
            activity,
            AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_HOME),
            object : NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    MainActivity.nativeHeader = nativeAd
                }
            },
            Constant.AdsKey.NATIVE_HOME
        )
    }
}
