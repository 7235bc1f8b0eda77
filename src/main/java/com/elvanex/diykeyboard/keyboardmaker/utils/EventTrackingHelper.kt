/*
 * Formats analytics events as debug log lines, with one named parameter or a whole map appended to
 * the event name.
 */
package com.elvanex.diykeyboard.keyboardmaker.utils

import android.content.Context
import android.util.Log

// analytics can't be had here: each event goes to Logcat
object EventTrackingHelper {
    private const val TAG = "EventTracking"

    fun logEvent(context: Context, eventName: String) {
        Log.d(TAG, eventName)
    }

    fun logEventWithParam(context: Context, eventName: String, param: String, value: String?) {
        // An event named open with param theme and value null gives open {theme=null}.
        Log.d(TAG, "$eventName {$param=$value}")
    }

    fun logEventWithMultipleParam(context: Context, eventName: String, params: HashMap<String, String>) {
        Log.d(TAG, "$eventName $params")
    }
}
