// Stand-in for the maker's consent manager (com.welvora.library), which can't be had: the check ends
// at once, and there is no consent to ads.
package com.welvora.library.ump

import android.content.Context

class AdsConsentManager(private val context: Context) {

    interface UMPResultListener {
        fun onCheckUMPSuccess(success: Boolean)
    }

    fun requestUMP(listener: UMPResultListener) = listener.onCheckUMPSuccess(getConsentResult(context))

    companion object {
        fun getConsentResult(context: Context): Boolean = false
    }
}
