/*
 * Parses a JSON array of remote-update entries with Gson and stores each entry's apply flag in
 * shared preferences under its name. Empty input does nothing, and malformed JSON is logged before
 * any flag is written.
 */
package com.elvanex.diykeyboard.keyboardmaker.remote_update

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils

object JsonRemoteUtilsKotlin {
    private const val TAG = "JsonRemoteUtilsKotlinX"
    fun jsonToMap(jsonString: String, context: Context) {
        if (jsonString.isNotEmpty()) {
            try {
                val gson = Gson()
                val requests = gson.fromJson(jsonString, Array<Request>::class.java)

                // Convert  List<Request>
                val requestList = requests!!.toList()
                Log.e(TAG, "jsonToMap: $requestList", )
                for (request in requestList) {
                    // Entries are written in array order, so when a name repeats, the later
                    // entry's call comes last.
                    SharePrefUtils.setRemoteUpdate(context, request.name, request.apply)
                }
            } catch (e: JsonSyntaxException) {
                Log.e(TAG, "Error parsing JSON: ${e.message}")
            }
        }
    }
}
