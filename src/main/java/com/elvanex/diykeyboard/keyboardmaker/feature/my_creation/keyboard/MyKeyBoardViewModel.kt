/*
 * Connects the theme database and the ad library to the fragment through two LiveData fields. Both
 * are set with postValue, so callers and ad callbacks may run off the main thread, and only the
 * latest value posted before dispatch reaches observers.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.keyboard

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.callback.NativeCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.ThemeDataBaseManager

class MyKeyBoardViewModel : ViewModel() {
    val myKeyBoardLiveData = MutableLiveData<List<ThemeCreatedModel>>()

    fun getAllMyTheme() {
        myKeyBoardLiveData.postValue(ThemeDataBaseManager.getAllTheme())
    }

    val nativeMkb = MutableLiveData<NativeAd>()
    fun loadNative(context: Activity) {
        // Requests with the ad unit IDs listed under NATIVE_HOME while passing NATIVE_MYKB as the
        // final argument. Success posts the ad, and failure posts null, which the fragment treats
        // as no ad.
        Admob.getInstance().loadNativeAds(
            context,
            AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_HOME),
            object : NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    nativeMkb.postValue(nativeAd)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    nativeMkb.postValue(null)
                }
            },
            Constant.AdsKey.NATIVE_MYKB
        )

    }
}
