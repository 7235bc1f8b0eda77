/*
 * Loads the theme list and an optional native ad for the home screen, and exposes both through
 * LiveData that the screen observes. getAllTheme subscribes to ApiService on the IO scheduler and
 * delivers results on the main thread. loadNative asks Admob for an ad only when a stored
 * preference allows it. Failures and a disabled ad are posted as null rather than left silent.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.home.viewmodels

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.callback.NativeCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.elvanex.diykeyboard.keyboardmaker.api.ApiService
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeViewModel : ViewModel() {
    /**
     * Holds the latest theme list; null means the request failed, so observers can tell failure
     * apart from an empty list.
     */
    val themeLiveData: MutableLiveData<List<ThemeModel>?> = MutableLiveData()
    /**
     * Null means there is no ad to show, either because the preference is off or because loading
     * failed.
     */
    val nativeTheme: MutableLiveData<NativeAd?> = MutableLiveData()
    fun getAllTheme() {
        ApiService.apiService.getAllTheme()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<ThemeModel>> {
                override fun onSubscribe(d: Disposable) {}

                // Each emitted list replaces the previous one; postValue makes the update valid
                // from any thread.
                override fun onNext(t: List<ThemeModel>) {
                    themeLiveData.postValue(t)

                }

                override fun onError(e: Throwable) {
                    themeLiveData.postValue(null)
                }

                override fun onComplete() {

                }

            })
    }

    fun loadNative(activity: Activity) {
        // The NATIVE_THEME key serves as both the preference flag and the ad-unit name looked up
        // in AdmobApi.
        if (SharePrefUtils.getBoolean(activity, Constant.AdsKey.NATIVE_THEME)) {
            Admob.getInstance().loadNativeAds(
                activity,
                AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_THEME),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        nativeTheme.postValue(nativeAd)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        nativeTheme.postValue(null)
                    }
                },
                Constant.AdsKey.NATIVE_THEME
            )
        } else {
            nativeTheme.postValue(null)
        }
    }

}
