// Stand-in for Google Mobile Ads' ResponseInfo, which no registry here serves: a type only, since no ad is ever loaded.
package com.google.android.gms.ads;

/**
 * Only the adapter name; the library's ResponseInfo also gives a response id.
 */
public abstract class ResponseInfo {
    public abstract String getMediationAdapterClassName();
}
