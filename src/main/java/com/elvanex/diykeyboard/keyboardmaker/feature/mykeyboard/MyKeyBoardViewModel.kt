/*
 * Exposes the themes from ThemeDataBaseManager and an optional native ad to observers through two
 * LiveData fields. getAllMyTheme reads every stored theme and posts the list. loadNative first
 * checks a stored flag, then either requests an ad or posts null at once. A null in nativeMkb
 * always means no ad to show.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.mykeyboard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvora.ads.callback.NativeCallback
import com.welvora.ads.service.AdmobApi
import com.welvora.ads.util.Admob
import com.google.android.gms.ads.nativead.NativeAd
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.ThemeDataBaseManager

class MyKeyBoardViewModel : ViewModel() {
    val myKeyBoardLiveData = MutableLiveData<List<ThemeCreatedModel>>()
    val nativeMkb = MutableLiveData<NativeAd>()

    fun getAllMyTheme() {
        // postValue allows this to run off the main thread, and observers get the list later on
        // the main thread.
        myKeyBoardLiveData.postValue(ThemeDataBaseManager.getAllTheme())
    }

    fun loadNative(context: Context) {
        // The native ad is only requested when its remote switch is enabled
        val isNative = SharePrefUtils.getBoolean(context, Constant.AdsKey.NATIVE_MYKB)
        if (isNative) {
            // The ad unit IDs come from the same key that gates the request.
            Admob.getInstance().loadNativeAd(
                context,
                AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_MYKB),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        // The loaded ad is handed to observers of nativeMkb.
                        nativeMkb.postValue(nativeAd)
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        // A failed load posts null, the same as when the flag is off.
                        nativeMkb.postValue(null)

                    }
                })
        } else {
            nativeMkb.postValue(null)
        }

    }


}
