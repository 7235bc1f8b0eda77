/*
 * A Glide target for a decoded background bitmap. It stores the bitmap on the fragment, then
 * passes the bitmap, the photo's image path and the fragment's current type to the fragment's
 * static background callback.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvanex.diykeyboard.keyboardmaker.model.YourPhotoModel

class FixedBackgroundTarget(
    private val fragment: BackgroundFragment,
    private val data: YourPhotoModel
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.currentBGBitmap = resource
        BackgroundFragment.setKeyboardBGCallback?.invoke(resource, data.imagePath, fragment.currentType)
    }

    /**
     * Nothing is released or reset when Glide clears the load, so the fragment keeps its last
     * bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
