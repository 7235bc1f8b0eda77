/*
 * Glide target for one shuffle image. When the bitmap arrives, it is added to the activity's
 * listImagesShuffle and cached to disk, and the saved path is appended to the list shared by all
 * targets of one load.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class ShuffleBackgroundTarget(
    private val activity: CreateThemeActivity,
    private val listPath: ArrayList<String>,
    private val images: ArrayList<String>,
    private val path: String
) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.listImagesShuffle.add(resource)
        listPath.add(
            activity.saveBitmapToCache(
                resource,
                Constant.BACKGROUND_DOWNLOADED,
                activity.themeName,
                "shuffleBackground_${images.indexOf(path)}.png"
            )
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
