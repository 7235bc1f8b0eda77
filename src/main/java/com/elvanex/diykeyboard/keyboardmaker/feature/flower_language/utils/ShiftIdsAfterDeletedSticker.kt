/*
 * Coroutine body run after a sticker is deleted. It calls deleteId for the deleted id, then
 * renumbers each remaining sticker whose id is at or above it.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils

import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.Sticker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShiftIdsAfterDeletedSticker(
    private val utils: EditStickerUtils,
    private val deletedSticker: Sticker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // join() suspends until deleteId has run, so ids are shifted only afterwards.
        coroutineScope.launch {
            utils.deleteId(deletedSticker.id)
        }.join()
        // Shift the ids of the remaining stickers down after the deleted one
        utils.stickerView.stickers.filter {
            it.id >= deletedSticker.id
        }.forEach {
            it.id = EditStickerUtils.getDownIdFlower(it.id)
        }
    }
}
