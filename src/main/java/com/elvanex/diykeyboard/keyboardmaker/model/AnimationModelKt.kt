@file:JvmName("AnimationModelKt")

package com.elvanex.diykeyboard.keyboardmaker.model

import android.content.Context
import java.io.File

fun AnimationModel.getImagePath(context: Context): String {
    var result = ""
    context.assets?.list("anim_img")?.apply {
        if (this.isEmpty()) return@apply
        var imagePath: String? = null
        for (i in this.size - 1 downTo 0) {
            val imageName = this[i]
            val animName: String? = this@getImagePath.anim?.replace(".json", "")
            val imageNameWithoutExt: String? = imageName?.replace(".png", "")
            if (imageName.endsWith(".png") && imageNameWithoutExt == animName) {
                imagePath = imageName
                break
            }
        }
        result = imagePath ?: ""
    }
    return result
}

fun AnimationModel.checkDownloaded(context: Context): Boolean {
    val manager = File(context.cacheDir, "ANIMATION_DOWNLOADED/")
    return if (manager.exists()) {
        File(manager, anim).exists()
    } else false
}

fun AnimationModel.getSavedPath(context: Context): String {
    var result = ""
    val manager = File(context.cacheDir, "ANIMATION_DOWNLOADED/")
    if (manager.exists()) {
        val file = File(manager, anim)
        if (file.exists()) {
            result = file.absolutePath
        }
    }
    return result
}
