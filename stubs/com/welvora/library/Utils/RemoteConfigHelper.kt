// Stand-in for the maker's remote-config helper (com.welvora.library), which can't be had: there is no
// remote config here, so values live in the app's SharedPreferences (the store SharePrefUtils uses)
// and the defaults come from the app's res/xml/remote_config_defaults.xml.
package com.welvora.library.Utils

import android.content.Context
import android.content.SharedPreferences
import org.xmlpull.v1.XmlPullParser

class RemoteConfigHelper private constructor() {

    fun get_config(context: Context, key: String): Boolean =
        prefs(context).getBoolean(key, false)

    fun set_config(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun get_config_long(context: Context, key: String): Long =
        prefs(context).getLong(key, 0L)

    fun set_config_long_commit(context: Context, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).commit()
    }

    fun get_config_string(context: Context, key: String): String =
        prefs(context).getString(key, null) ?: ""

    // the first use stores each default, typed by its text, as a fetch would
    private fun prefs(context: Context): SharedPreferences {
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        if (prefs.contains(DEFAULTS_STORED)) return prefs
        val editor = prefs.edit().putBoolean(DEFAULTS_STORED, true)
        for ((key, value) in defaults(context)) {
            if (prefs.contains(key)) continue
            when {
                value == "true" || value == "false" -> editor.putBoolean(key, value.toBoolean())
                value.toLongOrNull() != null -> editor.putLong(key, value.toLong())
                else -> editor.putString(key, value)
            }
        }
        editor.commit()
        return prefs
    }

    private fun defaults(context: Context): Map<String, String> {
        val id = context.resources.getIdentifier("remote_config_defaults", "xml", context.packageName)
        if (id == 0) return emptyMap()
        val result = HashMap<String, String>()
        val parser = context.resources.getXml(id)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { result[it] = parser.text.trim() }
                }
                XmlPullParser.END_TAG -> tag = null
            }
        }
        parser.close()
        return result
    }

    companion object {
        const val rate_aoa_inter_splash = "rate_aoa_inter_splash"
        private const val DEFAULTS_STORED = "remote_config_defaults_stored"
        private val instance = RemoteConfigHelper()

        fun getInstance(): RemoteConfigHelper = instance
    }
}
