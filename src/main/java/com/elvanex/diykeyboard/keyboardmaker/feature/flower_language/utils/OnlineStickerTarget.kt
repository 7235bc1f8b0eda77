/*
 * Wraps a drawable that Glide has finished loading in a DrawableSticker and puts it in the sticker
 * view in place of the sticker with this id. If the load fails, it shows a short toast.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils

import android.graphics.drawable.Drawable
import android.widget.Toast

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.DrawableSticker

class OnlineStickerTarget internal constructor(
    private val pathSticker: String,
    private val id: Int,
    private val utils: EditStickerUtils,
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val drawableSticker = DrawableSticker(resource, pathSticker).apply {
            // The new sticker takes the target's id, so it keeps the id of the sticker it
            // replaces.
            this.id = this@OnlineStickerTarget.id
        }
        utils.stickerView.replaceStickerById(this@OnlineStickerTarget.id, drawableSticker)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Toast.makeText(utils.context, R.string.add_sticker_failed, Toast.LENGTH_SHORT).show()
    }

}
