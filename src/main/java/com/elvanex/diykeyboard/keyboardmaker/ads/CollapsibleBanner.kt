/*
 * Creates a CollapseBannerManager for the given frame and lifecycle, using a BannerBuilder whose
 * ID list is fetched from the shared AdmobApi instance by adsKey.
 */
package com.elvanex.diykeyboard.keyboardmaker.ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.banner_ads.BannerBuilder
import com.welvora.library.ads.collapse_banner_ads.CollapseBannerManager

fun loadCollapsibleBannerFloor(
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    frAds: FrameLayout,
    adsKey: String,
    remoteKey: String,
    position: String
): CollapseBannerManager {
    val builder = BannerBuilder()
    builder.listId = AdmobApi.getInstance().getListIDByName(adsKey)
    // remoteKey is handed to the manager unchanged.
    return CollapseBannerManager(activity, frAds, lifecycleOwner, builder, remoteKey)
}
