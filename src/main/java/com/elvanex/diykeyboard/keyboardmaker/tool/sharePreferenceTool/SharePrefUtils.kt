/*
 * Wraps one private SharedPreferences store with typed reads and writes, plus named helpers for
 * the rating flag, remote flags and an app-open counter. Reads fall back to a default for absent
 * keys. Writes use apply, so the next read sees the value at once while the disk write happens
 * later.
 */
package com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool

import android.content.Context
import android.content.SharedPreferences

object SharePrefUtils {
    const val ADS_WATCH = "ADS_WATCH"
    const val UNLOCK_REWARD = "UNLOCK_REWARD"
    const val IS_RATED = "IS_RATED"
    private const val COUNT_OPEN_APP = "COUNT_OPEN_APP"

    // one store for the app and its remote config
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * With a null context the default comes back, and the put variants write nothing.
     */
    @JvmStatic
    fun getBoolean(context: Context?, key: String, default: Boolean = false): Boolean =
        context?.let { prefs(it).getBoolean(key, default) } ?: default

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) {
        context?.let { prefs(it).edit().putBoolean(key, value).apply() }
    }

    /**
     * A stored null, or null passed as the default, yields null.
     */
    @JvmStatic
    fun getString(context: Context?, key: String, default: String? = ""): String? =
        context?.let { prefs(it).getString(key, default) } ?: default

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) {
        context?.let { prefs(it).edit().putString(key, value).apply() }
    }

    @JvmStatic
    fun getLong(context: Context, key: String): Long = prefs(context).getLong(key, 0L)

    @JvmStatic
    fun getInteger(context: Context, key: String, default: Int = 0): Int = prefs(context).getInt(key, default)

    @JvmStatic
    fun putInteger(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getRemoteUpdate(context: Context, name: String): Boolean = getBoolean(context, name)

    @JvmStatic
    fun setRemoteUpdate(context: Context, name: String, apply: Boolean) = putBoolean(context, name, apply)

    @JvmStatic
    fun isRated(context: Context): Boolean = getBoolean(context, IS_RATED)

    @JvmStatic
    fun getCountOpenApp(context: Context): Int = getInteger(context, COUNT_OPEN_APP)

    /**
     * Reads then writes, so a stored 4 becomes 5; an absent key starts from 0, so the first call
     * stores 1.
     */
    @JvmStatic
    fun increaseCountOpenApp(context: Context) = putInteger(context, COUNT_OPEN_APP, getCountOpenApp(context) + 1)
}
