/*
 * Glide target that sets the loaded bitmap as the preview keyboard's background, caches it, and
 * replaces the background list with that one saved path.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class SingleShuffleBackgroundTarget(
    private val activity: CreateThemeActivity,
    private val images: ArrayList<String>
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        activity.binding.keyboardview.background =
            BitmapDrawable(activity.resources, bitmap)
        val listPath = ArrayList<String>()
        listPath.add(
            activity.saveBitmapToCache(
                bitmap,
                Constant.BACKGROUND_DOWNLOADED,
                activity.themeName,
                "shuffleBackground_${images.indexOf(images.first())}.png"
            )
        )
        CreateThemeActivity.backgroundModel?.bg = listPath
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
