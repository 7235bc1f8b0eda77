/*
 * Shows a bottom sheet listing every sticker of the given StickerView except the text-tag one, so
 * the user can select, drag or step stickers to reorder layers, while a native ad loads above.
 * Each reorder first changes the StickerView's order, then updates or rebuilds the adapter list
 * from the view's stickers, so both stay aligned. Filtered adapter positions differ from sticker
 * positions, so positions are matched by sticker id.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.bottom_sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseBottomSheetFragmentDialog
import com.elvanex.diykeyboard.keyboardmaker.databinding.BottomSheetLayerBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.adapter.LayerAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.call_back.MyItemTouchHelperCallback
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.Sticker
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.StickerView
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils.EditStickerUtils
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetLayer(internal val stickerView: StickerView) :
    BaseBottomSheetFragmentDialog<BottomSheetLayerBinding>(true) {

    /**
     * Kept as a field so the manager created in loadNative lives as long as this sheet.
     */
    private var nativeManager: NativeManager? = null
    override fun initView() {
        binding.ivClose.tap {
            dismiss()
        }

        loadNative()

        val layerAdapter = LayerAdapter()
        binding.rvLayer.adapter = layerAdapter
        // Text-tag stickers are hidden here, so adapter position 2 can be sticker index 3 in the
        // view.
        layerAdapter.addList(stickerView.stickers.filter { it.id != EditStickerUtils.ID_STICKER_TEXT_TAG })
        layerAdapter.onItemClick = {
            stickerView.selectStickerCurrent(it)
        }

        // Drags reach this through the ItemTouchHelper attached below; positions are adapter
        // positions, not view indices.
        layerAdapter.onItemMove = { fromIndex , toIndex ->
            CoroutineScope(Dispatchers.Main).launch {
                // Ids are read before the adapter swap, while both positions still hold the
                // dragged pair.
                val index1 = stickerView.getIndexStickerById((layerAdapter.listData[fromIndex]as Sticker).id)
                val index2 = stickerView.getIndexStickerById((layerAdapter.listData[toIndex]as Sticker).id)

                withContext(Dispatchers.Main){
                    stickerView.swapLayers(index1,index2)
                    // The adapter list is swapped after the view so later drags resolve the ids at
                    // their new positions.
                    Collections.swap(layerAdapter.listData,fromIndex,toIndex)
                }
            }
        }

        layerAdapter.onPrevItem = {
            CoroutineScope(Dispatchers.IO).launch {
                val index = stickerView.getIndexStickerById(it)

               // Only indices above 0 move; index 3 swaps with 2, while 0 has no lower neighbour
               // and is left unchanged.
               if (index>0){
                   withContext(Dispatchers.Main){
                       stickerView.swapLayers(index,index-1)
                       // The whole list is rebuilt because one step in the view can jump over
                       // hidden text-tag stickers.
                       layerAdapter.addList(stickerView.stickers.filter { it.id != EditStickerUtils.ID_STICKER_TEXT_TAG })
                   }
               }
            }
        }

        layerAdapter.onRewItem = {
            CoroutineScope(Dispatchers.IO).launch(block = MoveLayerUp(this, it, layerAdapter))
        }

        // Without this attachment onItemMove is never called.
        val itemTouch = ItemTouchHelper(MyItemTouchHelperCallback(layerAdapter))
        itemTouch.attachToRecyclerView(binding.rvLayer)


    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetLayerBinding {
        return BottomSheetLayerBinding.inflate(inflater, container, false)
    }

    private fun loadNative() {
        binding.frNative.visibility = View.VISIBLE
        val builder = NativeBuilder(
            requireContext(), binding.frNative, R.layout.shimmer_native_lang,
            R.layout.layout_native_lang, R.layout.layout_native_lang
        )
        builder.setListIdAdMain(AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_PERPOP))
        nativeManager = NativeManager(
            requireActivity(), this, builder,
            Constant.AdsKey.NATIVE_PERPOP
        )
        // The stored interval is multiplied by 1000, so a saved 30 becomes 30000.
        nativeManager?.setIntervalReloadNative(
            SharePrefUtils.getLong(
                requireContext(),
                Constant.AdsKey.INTERVAL_RELOAD_NATIVE
            ) * 1000
        )
    }
}
