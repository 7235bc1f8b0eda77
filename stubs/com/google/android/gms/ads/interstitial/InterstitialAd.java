// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: a type only, never created, since no ad is ever loaded.
package com.google.android.gms.ads.interstitial;

/**
 * Abstract and empty; the library's InterstitialAd has static load and show.
 */
public abstract class InterstitialAd {
}
