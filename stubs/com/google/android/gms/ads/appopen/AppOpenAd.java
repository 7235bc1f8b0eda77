// Stand-in for Google Mobile Ads' AppOpenAd, which no registry here serves: a type only, never created, since no ad is ever loaded.
package com.google.android.gms.ads.appopen;

/**
 * Abstract and empty; the library's AppOpenAd has static load and show.
 */
public abstract class AppOpenAd {
}
