package com.elvanex.diykeyboard.keyboardmaker.feature.intro

import androidx.annotation.LayoutRes
import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdapterModel(
    var nativeAd: NativeAd? = null,
    val key: String, @LayoutRes val layoutNativeResId: Int, @LayoutRes val layoutShimmerResId: Int
)
