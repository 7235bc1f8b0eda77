/*
 * Holds one native ad slot, whose ad stays null until loaded, plus its layout IDs.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.intro

import androidx.annotation.LayoutRes
import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdapterModel(
    var nativeAd: NativeAd? = null,
    val adKey: String, @LayoutRes val layoutId: Int, @LayoutRes val layoutLoadingId: Int
)
