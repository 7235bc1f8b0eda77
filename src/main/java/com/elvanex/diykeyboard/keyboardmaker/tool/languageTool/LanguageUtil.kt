/*
 * Stores a language code through SharePrefUtils and applies it to a context's resources and to the
 * JVM default locale.
 */
package com.elvanex.diykeyboard.keyboardmaker.tool.languageTool

import android.content.Context
import android.content.res.Configuration
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import java.util.Locale

object LanguageUtil {
    private const val KEY_LANGUAGE = "KEY_LANGUAGE"

    @Suppress("DEPRECATION")
    fun setLocale(context: Context?) {
        val code = context?.let { getPreLanguage(it) }
        // A null context or no saved code (getPreLanguage gives an empty string) leaves the
        // current locale untouched; a saved fr, for example, switches the resources to French.
        if (code.isNullOrEmpty()) return
        val locale = Locale(code)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    fun getPreLanguage(context: Context): String = SharePrefUtils.getString(context, KEY_LANGUAGE).orEmpty()

    fun saveLocale(context: Context, code: String) = SharePrefUtils.putString(context, KEY_LANGUAGE, code)
}
