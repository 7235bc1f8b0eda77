package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.bottom_sheet

import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.adapter.LayerAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils.EditStickerUtils
import kotlinx.coroutines.CoroutineScope

// Moves the layer at fromIndex one step up and refreshes the adapter list on the main thread
internal class SwapWithLayerAbove(
    private val layer: BottomSheetLayer,
    private val fromIndex: Int,
    private val layerAdapter: LayerAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // fromIndex + 1 is the layer drawn directly above fromIndex.
        layer.stickerView.swapLayers(fromIndex, fromIndex + 1)
        // The text sticker is left out, so the layer list never shows it.
        layerAdapter.addList(layer.stickerView.stickers.filter { it.id != EditStickerUtils.ID_STICKER_TEXT_TAG })
    }
}
