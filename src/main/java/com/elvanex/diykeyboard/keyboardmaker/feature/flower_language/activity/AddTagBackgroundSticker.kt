/*
 * Adds the tag background drawable sticker to the activity's sticker editor when a background
 * value is present. It is a suspending block that can be passed to a coroutine launch, and a null
 * value adds nothing.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.activity

import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils.EditStickerUtils
import kotlinx.coroutines.CoroutineScope

internal class AddTagBackgroundSticker(
    private val tagBackgroundModel: String?,
    private val activity: EditFlowerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tagBackgroundModel?.apply {
            activity.editStickerUtil.addDrawableSticker(
                EditStickerUtils.ID_STICKER_TAG_BACKGROUND,
                tagBackgroundModel,
                0.8f,
                16,
            )
        }
    }
}
