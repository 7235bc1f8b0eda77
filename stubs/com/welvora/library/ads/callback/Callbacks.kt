// Stand-ins for the maker's ads library callbacks (com.welvora.library), which can't be had.
// No ad loads here: the stand-ins only ever call onNextAction() and onAdFailedToLoad().
package com.welvora.library.ads.callback

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

open class InterCallback {
    open fun onNextAction() {}
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdShowedFullScreenContent() {}
}

open class AppOpenCallback {
    open fun onNextAction() {}
    open fun onAdLoaded(ad: AppOpenAd) {}
    open fun onAdDismissedFullScreenContent() {}
}

open class NativeCallback {
    open fun onNativeAdLoaded(nativeAd: NativeAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

open class RewardedCallback {
    open fun onNextAction() {}
    open fun onUserEarnedReward() {}
}
