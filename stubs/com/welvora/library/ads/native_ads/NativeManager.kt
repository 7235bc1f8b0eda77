// Stand-in for the maker's ads library (com.welvora.library), which can't be had: no native ad is
// requested; its container stays empty and gone.
package com.welvora.library.ads.native_ads

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner

class NativeManager(
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    private val builder: NativeBuilder,
    remoteKey: String
) {
    init {
        reloadAdNow()
    }

    fun setIntervalReloadNative(intervalMillis: Long) {}

    fun setAlwaysReloadOnResume(alwaysReload: Boolean) {}

    fun reloadAdNow() {
        builder.frAds.removeAllViews()
        builder.frAds.visibility = View.GONE
    }
}
