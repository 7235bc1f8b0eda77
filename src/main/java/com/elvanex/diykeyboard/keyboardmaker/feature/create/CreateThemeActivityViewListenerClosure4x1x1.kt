package com.elvanex.diykeyboard.keyboardmaker.feature.create

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope

internal class CreateThemeActivityViewListenerClosure4x1x1(
    private val activity: CreateThemeActivity,
    private val path: Bitmap,
    private val name: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listPath = ArrayList<String>()
        listPath.add(
            activity.saveBitmapToCache(
                path,
                "BACKGROUND_DOWNLOADED",
                activity.themeName,
                name
            )
        )
        CreateThemeActivity.backgroundModel?.bg = listPath
    }
}
