// Stand-in for Google Mobile Ads' NativeAd, which no registry here serves: a type only, since no ad is ever loaded.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.ResponseInfo;

/**
 * Only two methods; the library's NativeAd also gives headline, body and more.
 */
public abstract class NativeAd {
    public abstract ResponseInfo getResponseInfo();

    public abstract void destroy();
}
