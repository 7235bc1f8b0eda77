/*
 * Glide target that takes a loaded bitmap and sets it as the background of both the keyboard view
 * and the service binding's image layout. Each view gets its own BitmapDrawable, and clearing the
 * load leaves the current backgrounds as they are.
 */
package com.elvanex.diykeyboard.keyboardmaker.service

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvanex.diykeyboard.keyboardmaker.views.MyKeyboardView

class KeyboardBackgroundTarget internal constructor(
    private val view: MyKeyboardView,
    private val service: MyKeyboardFontService
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        //do nothing
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        view.background = BitmapDrawable(view.resources, resource)
        service.binding?.lnlImage?.background = BitmapDrawable(view.resources, resource)
    }
}
