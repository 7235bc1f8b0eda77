package com.elvanex.diykeyboard.keyboardmaker.feature.trending

import java.util.TimerTask
import kotlin.jvm.internal.Ref

internal class ProgressTimerTask(
    private val count: Ref.IntRef,
    private val success: () -> Unit,
    private val activity: TrendingActivity,
    private val callback: (progress: Int) -> Unit
) : TimerTask() {
    override fun run() {
        if (count.element >= 100) {
            success()
            cancel()
        } else {
            val progress = count.element
            activity.runOnUiThread {
                callback(progress)
            }
            count.element += 5
        }
    }
}
