package com.elvanex.diykeyboard.keyboardmaker.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

// a downloaded theme: one folder, its images under the names the keyboard service reads
fun ThemeModel.getFilePath(context: Context): String =
    File(context.cacheDir, Constant.All_THEME_PATH + id).absolutePath

/**
 * False when nothing exists; an unfinished ".part" folder does not count.
 */
fun ThemeModel.isDownloaded(context: Context): Boolean = File(getFilePath(context)).isDirectory

/**
 * getFilePath and isDownloaded look under Constant.All_THEME_PATH, so they find this theme only
 * when folder is that value.
 */
fun ThemeModel.downloadTheme(context: Context, folder: String, callback: (success: Boolean, downloadPath: String) -> Unit) {
    val target = File(context.cacheDir, folder + id)
    val files = mapOf(
        Constant.THEME_BACKGROUND to background, Constant.THEME_BG_KEY to keybg, Constant.THEME_BG_SHIFT to shiftbg,
        Constant.THEME_SHIFT to shift, Constant.THEME_BG_DELETE to deletebg, Constant.THEME_BG_NUMBER to numberbg,
        Constant.THEME_BG_SPACE to spacebg, Constant.THEME_BG_ENTER to enterbg, Constant.THEME_BG_EMO to bgEmo,
        Constant.THEME_BG_NONE to bgNone, Constant.THEME_THUMBNAIL to thumbNail
    )
    downloadInto(target, { part ->
        part.mkdirs()
        files.forEach { (name, file) ->
            if (!file.isNullOrEmpty()) downloadTo(Constant.LINK_THEME + file, File(part, "$name.png"))
        }
    }) { success ->
        isDownloaded = success
        if (success) downloadPath = target.absolutePath
        callback(success, target.absolutePath)
    }
}

// fetches one file of the server (an animation or a sound) into target; the callback runs on the main thread
fun downloadFile(url: String, target: File, callback: (success: Boolean) -> Unit) =
    downloadInto(target, { part -> downloadTo(url, part) }, callback)

/**
 * Any network or file error throws here and is caught in downloadInto.
 */
private fun downloadTo(url: String, file: File) =
    URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }

// fills target (a file or a folder) through a ".part" copy in a background thread, so a failed
// download leaves nothing behind; the callback runs on the main thread
private fun downloadInto(target: File, fill: (part: File) -> Unit, callback: (success: Boolean) -> Unit) {
    thread {
        // The part copy sits beside target, e.g. "<target>.part".
        val part = File(target.path + ".part")
        val success = try {
            // Removes what an earlier failed run left behind.
            part.deleteRecursively()
            target.parentFile?.mkdirs()
            fill(part)
            // The old target is removed only after fill has finished without throwing.
            target.deleteRecursively()
            // success is the rename's result, so a failed rename also reports false.
            part.renameTo(target)
        } catch (e: Exception) {
            part.deleteRecursively()
            false
        }
        // Posted so the callback may touch views.
        Handler(Looper.getMainLooper()).post { callback(success) }
    }
}

// the preferences the keyboard service reads for a downloaded theme
fun ThemeModel.saveTheme(context: Context, path: String) {
    SharePrefUtils.putString(context, Constant.ThemeKey.THEME_KEY_COLOR, textcolor)
    SharePrefUtils.putString(context, Constant.ThemeKey.THEME_KEY_FONT, keyfont)
    SharePrefUtils.putString(context, Constant.ThemeKey.CURRENT_THEME, path)
    // Written with the ids above, so the downloaded theme's path is what CURRENT_THEME holds.
    SharePrefUtils.putBoolean(context, Constant.IS_THEME_CREATED, false)
    SharePrefUtils.putString(context, Constant.CreateThemeKey.CREATE_THEME_ID, "")
}
