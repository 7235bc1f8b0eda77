/*
 * Timer task that posts a shared counter's value to the fragment's UI thread on each tick and
 * stops once the counter reaches 100. UI posts are skipped while the fragment is detached.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.home

import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

// Reports progress in steps of 5 until 100, then calls success and stops.
class DownloadProgressTask internal constructor(
    private val count: AtomicReference<Int?>,
    private val fragment: HomeFragment,
    private val success: () -> Unit,
    private val callback: (Int) -> Unit
) : TimerTask() {
    override fun run() {
        if (count.get()!! >= 100) {
            if (fragment.isAdded) {
                fragment.requireActivity().runOnUiThread {
                    success()
                }
            }
            cancel()
        } else {
            // Read before the increment, so the UI gets 0, 5, ..., 95; the run that sees 100 calls
            // success instead.
            val progress = count.get()!!
            if (fragment.isAdded) {
                fragment.requireActivity().runOnUiThread {
                    callback(progress)
                }
            }
            count.set(count.get()!! + 5)
        }
    }
}
