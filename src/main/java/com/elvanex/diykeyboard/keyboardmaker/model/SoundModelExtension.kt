/*
 * Finds a sound's avatar in assets and its downloaded file in the cache's SOUND_DOWNLOADED folder,
 * both matched by the sound name.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

import android.content.Context
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.io.File

fun SoundModel.getImagePath(context: Context): String {
    return context.assets.list("sound_avatar")?.let {
        // For sound "rain.mp3" this returns the bare name "rain.png", with no sound_avatar prefix;
        // the last match wins, and a missing listing, an empty listing or no match gives "".
        if (it.size != 0) it.findLast {
            it.replace(".png", "") == sound.replace(".mp3", "") && it.endsWith(".png")
        } ?: "" else ""
    } ?: ""
}

fun SoundModel.checkDownloaded(context: Context): Boolean {
    val folder = File(context.cacheDir, Constant.SOUND_DOWNLOADED)
    if (folder.exists()) {
        val files = File(folder, sound)
        return files.exists()
    }
    return false
}

/**
 * Same existence test as checkDownloaded, but it yields the absolute path, or "" when the file is
 * missing.
 */
fun SoundModel.getSavedPath(context: Context): String {
    val folder = File(context.cacheDir, Constant.SOUND_DOWNLOADED)
    if (folder.exists()) {
        val files = File(folder, sound)
        if (files.exists()) {
            return files.absolutePath
        }
    }
    return ""
}
