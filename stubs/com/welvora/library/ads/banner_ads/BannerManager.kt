// Stand-in for the maker's ads library (com.welvora.library), which can't be had: no banner is
// requested; its container stays empty and gone.
package com.welvora.library.ads.banner_ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

class BannerManager(
    activity: Activity,
    private val frAds: FrameLayout,
    lifecycleOwner: LifecycleOwner,
    builder: BannerBuilder,
    remoteKey: String
) {
    init {
        setReloadAds()
    }

    fun setAlwaysReloadOnResume(alwaysReload: Boolean) {}

    fun setReloadAds() {
        frAds.removeAllViews()
        frAds.visibility = View.GONE
    }
}
