package com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments

import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

// fetches one file of the server (an animation or a sound) into target; the callback runs on the main thread
internal fun downloadFile(url: String, target: File, callback: (success: Boolean) -> Unit) {
    thread {
        val temp = File(target.path + ".part")
        val success = try {
            target.parentFile?.mkdirs()
            URL(url).openStream().use { input ->
                temp.outputStream().use { input.copyTo(it) }
            }
            temp.renameTo(target)
        } catch (e: Exception) {
            temp.delete()
            false
        }
        Handler(Looper.getMainLooper()).post { callback(success) }
    }
}
