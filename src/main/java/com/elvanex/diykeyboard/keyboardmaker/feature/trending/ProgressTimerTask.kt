/*
 * Each run passes the shared counter to the callback on the activity's UI thread and then adds 5;
 * once the counter reaches 100 it calls success and cancels.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.trending

import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

internal class ProgressTimerTask(
    private val count: AtomicInteger,
    private val success: () -> Unit,
    private val activity: TrendingActivity,
    private val callback: (progress: Int) -> Unit
) : TimerTask() {
    override fun run() {
        if (count.get() >= 100) {
            success()
            cancel()
        } else {
            // The value is read before the increment, so callbacks see 0 through 95.
            val progress = count.get()
            activity.runOnUiThread {
                callback(progress)
            }
            count.addAndGet(5)
        }
    }
}
