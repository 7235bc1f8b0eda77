/*
 * Finds files for an AnimationModel: a matching PNG in the anim_img assets, and a downloaded copy
 * in the cache subfolder named by Constant.ANIMATION_DOWNLOADED. checkDownloaded and getSavedPath
 * test the same file.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

import android.content.Context
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.io.File

fun AnimationModel.getImagePath(context: Context): String {
    var result = ""
    context.assets?.list("anim_img")?.apply {
        if (this.isEmpty()) return@apply
        var imagePath: String? = null
        // Scans names from last to first and takes the first PNG whose name without ".png" equals
        // anim without ".json". For example, "fire.json" matches "fire.png". No match, or no
        // assets, gives "".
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
    val folder = File(context.cacheDir, Constant.ANIMATION_DOWNLOADED)
    return if (folder.exists()) {
        // A missing folder counts as not downloaded.
        File(folder, anim).exists()
    } else false
}

fun AnimationModel.getSavedPath(context: Context): String {
    var result = ""
    val folder = File(context.cacheDir, Constant.ANIMATION_DOWNLOADED)
    if (folder.exists()) {
        val file = File(folder, anim)
        if (file.exists()) {
            result = file.absolutePath
        }
    }
    // Returns "" when either the folder or the file is absent.
    return result
}
