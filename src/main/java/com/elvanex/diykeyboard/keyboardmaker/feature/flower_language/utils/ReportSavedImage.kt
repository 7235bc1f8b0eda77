/*
 * Coroutine body that passes onFinishSave whether the image file exists, together with its
 * absolute path.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils

import java.io.File

import kotlinx.coroutines.CoroutineScope

internal class ReportSavedImage(
    private val onFinishSave: ((Boolean, String) -> Unit),
    private val imageFile: File,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        onFinishSave(imageFile.exists(), imageFile.absolutePath)
}
