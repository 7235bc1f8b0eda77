// Stand-in for the maker's ads library (com.welvora.library), which can't be had: no collapsible
// banner is requested; its container stays empty and gone.
package com.welvora.library.ads.collapse_banner_ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.welvora.library.ads.banner_ads.BannerBuilder

class CollapseBannerManager(
    activity: Activity,
    private val frAds: FrameLayout,
    lifecycleOwner: LifecycleOwner,
    builder: BannerBuilder,
    remoteKey: String
) {
    init {
        reloadAdNow()
    }

    fun reloadAdNow() {
        frAds.removeAllViews()
        frAds.visibility = View.GONE
    }
}
