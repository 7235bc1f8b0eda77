// Stand-in for the maker's ads library (com.welvora.library), which can't be had: what runs once
// Admob.initAdmob has initialised.
package com.welvora.library.ads.splash_ads

import android.util.Log

internal object OnAdmobInitialized : () -> Unit {
    override fun invoke() {
        Log.d("AsyncSplash", "initAdmob.")
    }
}
