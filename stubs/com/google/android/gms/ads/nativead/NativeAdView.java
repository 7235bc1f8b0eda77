// Stand-in for Google Mobile Ads' NativeAdView, which no registry here serves: a plain FrameLayout usable from layouts, never filled.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No setNativeAd or asset-view setters, unlike the library's NativeAdView.
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
