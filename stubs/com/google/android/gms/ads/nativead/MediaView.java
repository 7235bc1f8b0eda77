// Stand-in for Google Mobile Ads' MediaView, which no registry here serves: a plain FrameLayout usable from layouts, never filled.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No setMediaContent here, unlike the library's MediaView.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
