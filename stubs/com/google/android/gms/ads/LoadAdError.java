// Stand-in for Google Mobile Ads' LoadAdError, which no registry here serves: the error every native ad request gets, since no ad is ever loaded.
package com.google.android.gms.ads;

/**
 * No code, message or domain here, unlike the library's LoadAdError.
 */
public class LoadAdError {
}
