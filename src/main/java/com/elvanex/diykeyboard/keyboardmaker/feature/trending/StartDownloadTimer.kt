/*
 * Schedules the download task on the given timer, first after one second and then every 100 ms.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.trending

import java.util.Timer
import kotlin.jvm.internal.Ref

fun startDownloadTimer(timer: Timer, count: Ref.IntRef, success: () -> Unit, activity: TrendingActivity, callback: (percent: Int) -> Unit) {
    timer.scheduleAtFixedRate(startDownloadTask(count, success, activity, callback), 1000, 100)
}
