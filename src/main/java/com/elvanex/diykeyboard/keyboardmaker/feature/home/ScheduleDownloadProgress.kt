/*
 * Suspend function object that schedules the progress task on the given timer and returns at once.
 * The task first runs after 1000 ms and then every 100 ms. Starting from 0, it reaches 100 on its
 * 21st run, about 3 s in.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.home

import java.util.Timer
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class ScheduleDownloadProgress(
    private val timer: Timer,
    private val count: AtomicReference<Int?>,
    private val fragment: HomeFragment,
    private val success: () -> Unit,
    private val callback: (Int) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        timer.scheduleAtFixedRate(
            DownloadProgressTask(
                count = count,
                fragment = fragment,
                success = { success(); timer.cancel() },
                callback = callback
            ), 1000, 100
        )
    }
}
