package com.elvanex.diykeyboard.keyboardmaker.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import java.io.File

// plays the key sound file of the theme, once per call
class SoundHelper(private val context: Context) {
    fun playSound(path: String?) {
        if (path.isNullOrEmpty() || !File(path).exists()) return
        // create() returns null when the file can't be prepared. Each call gets its own player, so
        // sounds can overlap.
        val player = MediaPlayer.create(context, Uri.fromFile(File(path))) ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
