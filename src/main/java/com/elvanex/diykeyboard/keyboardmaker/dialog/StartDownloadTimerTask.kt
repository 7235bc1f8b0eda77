/*
 * Timer task that adds 10 to a shared count on each tick and posts progress to the UI thread
 * through the sheet's activity. At 100 it posts success and cancels itself, so starting from zero
 * it reports 0 through 90.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

class StartDownloadTimerTask internal constructor(
    private val count: AtomicReference<Int?>,
    private val sheet: PreviewBottomSheet,
    private val success: () -> Unit,
    private val callback: (Int) -> Unit
) : TimerTask() {
    override fun run() {
        if ((count.get() ?: 0) >= 100) {
            // When activity is null, the post is skipped, but the timer keeps counting.
            sheet.activity
                ?.runOnUiThread {
                    success.invoke()
                }
            this.cancel()
        } else {
            // Capturing the value before posting fixes what the UI receives, even if the increment
            // below runs before the runnable does.
            val progress = count.get() ?: 0
            sheet.activity
                ?.runOnUiThread {
                    callback.invoke(progress)
                }
            count.set((count.get() ?: 0) + 10)
        }
    }
}
