package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.activity

import kotlinx.coroutines.CoroutineScope

internal class EditFlowerActivitySetDefaultStickerTimeClosure1x1x1x1(
    private val tagBackgroundModel: String?,
    private val activity: EditFlowerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tagBackgroundModel?.apply {
            activity.editStickerUtil.addDrawableSticker(
                200,
                tagBackgroundModel,
                0.8f,
                16,
            )
        }
    }
}
