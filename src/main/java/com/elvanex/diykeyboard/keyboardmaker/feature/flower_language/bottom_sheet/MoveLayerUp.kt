package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.bottom_sheet

import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.adapter.LayerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves the sticker with this id one layer up, if it has a layer above it.
 */
internal class MoveLayerUp(
    private val layer : BottomSheetLayer,
    private val id : Int, private val  layerAdapter : LayerAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // -1 when no sticker has this id.
        val indexFrom = layer.stickerView.getIndexStickerById(id)
        // Only a found sticker that is not already the top layer is passed on to the main thread
        if (indexFrom < layer.stickerView.stickers.lastIndex && indexFrom > -1) {
            // The swap and the adapter update touch the view, so they run on Dispatchers.Main.
            withContext(Dispatchers.Main, SwapWithLayerAbove(layer, indexFrom, layerAdapter))
        }
    }
}
