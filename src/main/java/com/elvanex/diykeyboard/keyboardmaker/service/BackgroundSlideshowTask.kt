/*
 * Timer task that moves the keyboard background through model.bg, one path per run, using a shared
 * counter as the index. Each run decodes the next file and sets it on both the keyboard view and
 * the service binding's image layout, on the main thread. When the counter reaches the end of the
 * list, that run only resets the counter and reshuffles the list.
 */
package com.elvanex.diykeyboard.keyboardmaker.service

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

import com.elvanex.diykeyboard.keyboardmaker.model.KeyBackgroundModel
import com.elvanex.diykeyboard.keyboardmaker.views.MyKeyboardView

import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackgroundSlideshowTask internal constructor(
    private val count: AtomicReference<Int?>,
    private val model: KeyBackgroundModel,
    private val view: MyKeyboardView,
    private val service: MyKeyboardFontService
) : TimerTask() {
    override fun run() {
        // With 3 paths, runs show indices 0, 1 and 2, and the fourth run only reshuffles, so each
        // cycle takes size+1 ticks.
        if (count.get()!! >= model.bg!!.size) {
            count.set(0)
            model.bg = model.bg?.shuffled()
        } else {
            val path = model.bg!![count.get()!!]
            count.set(count.get()!! + 1)
            CoroutineScope(Dispatchers.Main).launch {
                view.background =
                    BitmapDrawable(
                        view.resources, BitmapFactory.decodeFile(path)
                    )
                service.binding?.lnlImage?.background =
                    BitmapDrawable(
                        view.resources, BitmapFactory.decodeFile(path)
                    )
            }
        }
    }
}
