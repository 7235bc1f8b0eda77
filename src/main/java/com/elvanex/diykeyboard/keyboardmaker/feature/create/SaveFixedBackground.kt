/*
 * Suspend block that writes one bitmap to the cache under the activity's theme name and the given
 * file name. It then makes that single saved path the whole background list.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

internal class SaveFixedBackground(
    private val activity: CreateThemeActivity,
    private val path: Bitmap,
    private val name: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listPath = ArrayList<String>()
        listPath.add(
            activity.saveBitmapToCache(
                path,
                Constant.BACKGROUND_DOWNLOADED,
                activity.themeName,
                name
            )
        )
        // This replaces any earlier list, including paths left by a shuffle load.
        CreateThemeActivity.backgroundModel?.bg = listPath
    }
}
