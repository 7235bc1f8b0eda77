/*
 * Turns on shuffle mode and clears the activity's shuffle bitmaps. It then queues one Glide bitmap
 * load per image path, each with a ShuffleBackgroundTarget that caches the bitmap and appends its
 * saved path to the shared listPath.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class LoadShuffleBackgrounds(
    private val activity: CreateThemeActivity,
    private val images: ArrayList<String>,
    private val time: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val listPath = ArrayList<String>()
        activity.isShuffleEnable = true
        activity.listImagesShuffle.clear()

        images.forEach { path ->
            Glide.with(activity).asBitmap().load(path).into(
                ShuffleBackgroundTarget(
                    activity,
                    listPath,
                    images,
                    path
                )
            )
        }

        // This runs right after the loads are queued, so bg is given listPath before any target
        // has necessarily added a path.
        CreateThemeActivity.backgroundModel?.bgShuffleCount = time
        CreateThemeActivity.backgroundModel?.bg = listPath
    }
}
