/*
 * Timer task that adds 5 to a shared count on each tick and posts the value to the UI thread while
 * the sheet is added. Once the count reaches 100 it calls success and cancels itself, so starting
 * from zero, the 21st tick finishes.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

class DownloadProgressTimerTask internal constructor(
    private val count: AtomicReference<Int?>,
    private val sheet: PreviewBottomSheet,
    private val success: () -> Unit,
    private val callback: (Int) -> Unit) : TimerTask() {
    override fun run() {
        if ((count.get() ?: 0) >= 100) {
            if (sheet.isAdded) {
                // success runs on the timer thread here, not through runOnUiThread.
                success.invoke()
            }
            this.cancel()
        } else {
            if (sheet.isAdded) {
                sheet.requireActivity()
                    .runOnUiThread {
                        callback.invoke(count.get() ?: 0)
                    }
            }
            count.set((count.get() ?: 0) + 5)
        }
    }
}
