/*
 * Lists the editor's stickers as layer rows that the user can select, and tracks which row is
 * highlighted. Each DrawableSticker row loads its image with Glide, shows a letter for flower ids,
 * and shows move buttons only on the selected row. The selected adapter position is kept in
 * lastIndexSelected. Row taps, the move buttons and onItemMove all update it, and
 * notifyItemChanged rebinds rows so bindData recomputes highlight and buttons. The prev and rew
 * callbacks report the sticker id, while onItemMove reports adapter positions.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseAdapter
import com.elvanex.diykeyboard.keyboardmaker.base.BaseViewHolder
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemLayerBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.invisible
import com.elvanex.diykeyboard.keyboardmaker.extensions.visible
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.DrawableSticker
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.Sticker
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils.EditStickerUtils

class LayerAdapter : BaseAdapter() {

    /**
     * Receives the sticker id, not a position, when the selected row's move-to-previous button is
     * tapped; onRewItem works the same way for the other direction.
     */
    var onPrevItem: ((id: Int) -> Unit)? = null
    var onItemClick: ((item: Sticker) -> Unit)? = null
    /**
     * Adapter position of the highlighted row; -1 means nothing is selected yet, so no row shows
     * move buttons.
     */
    private var lastIndexSelected: Int = -1
    var onItemMove: ((from: Int, to: Int) -> Unit)? = null
    var onRewItem: ((index: Int) -> Unit)? = null

    override fun viewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<*> {
        val binding =
            ItemLayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LayerVH(binding)
    }

    override fun layout(position: Int): Int = R.layout.item_layer

    inner class LayerVH(binding: ItemLayerBinding) :
        BaseViewHolder<ItemLayerBinding>(binding) {

        override fun bindData(data: Any?) {
            super.bindData(data)
            if (data is DrawableSticker) {
                // Visibility is set on every bind, so a recycled row that showed a letter hides it
                // again for ids below the flower threshold.
                binding.tvCharacter.isVisible = data.id >= EditStickerUtils.ID_STICKER_FLOWER

                if (data.id >= EditStickerUtils.ID_STICKER_FLOWER) {
                    binding.tvCharacter.isVisible = true
                    val alphabet = ('a'..'z').toList()
                    // Turns the id into an index into 'a'..'z'; an index of 26 or more leaves the
                    // text unchanged.
                    val position = EditStickerUtils.getPosInAlphabet(data.id)

                    if (position < alphabet.size) {
                        binding.tvCharacter.text = alphabet[position].toString()
                    }
                }

                binding.cvMoveToRew.setOnClickListener {
                    onRewItem?.let {
                        it(data.id)
                        // The selection index moves one step toward the end together with the
                        // sticker, assuming the listener moved it by one slot; for example,
                        // selected 2 becomes 3.
                        lastIndexSelected++
                    }
                }

                binding.cvMoveToPrev.setOnClickListener {
                    onPrevItem?.let {
                        it(data.id)
                        lastIndexSelected--
                    }
                }

                binding.root.setOnClickListener {
                    // Tapping the row that is already selected does nothing, so onItemClick fires
                    // only when the selection changes.
                    if (lastIndexSelected != adapterPosition) {
                        // tắt trạng thái select trước đó
                        notifyItemChanged(lastIndexSelected)
                        // lây vị trí item select mới
                        lastIndexSelected = adapterPosition
                        // set item select
                        notifyItemChanged(lastIndexSelected)

                        // callback
                        onItemClick?.invoke(data)
                    }
                }

                if (lastIndexSelected == adapterPosition) {
                    binding.ivFlower.isSelected = true

                    // The rew button is hidden on the last row and the prev button on the first,
                    // because there is no slot beyond them.
                    if (adapterPosition < listData.lastIndex) {
                        binding.cvMoveToRew.visible()
                    } else {
                        binding.cvMoveToRew.invisible()
                    }

                    if (adapterPosition > 0) {
                        binding.cvMoveToPrev.visible()
                    } else {
                        binding.cvMoveToPrev.invisible()
                    }

                } else {
                    binding.ivFlower.isSelected = false
                    binding.cvMoveToRew.invisible()
                    binding.cvMoveToPrev.invisible()
                }

                Glide.with(context).load(data.drawablePath).into(binding.ivFlower)
            }
        }
    }

    /**
     * Only notifies the view move and does not reorder listData itself. If the selected row was
     * moved, the selection follows it. If a row landed on the selected position, the selected row
     * is treated as swapped into fromPosition: moving 2 to 3 while 3 is selected makes 2 selected.
     * Positions are then passed to the onItemMove callback.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
        if (fromPosition == lastIndexSelected) {
            lastIndexSelected = toPosition
        } else if (toPosition == lastIndexSelected) {
            lastIndexSelected = fromPosition
        }
        onItemMove?.invoke(fromPosition, toPosition)
    }
}
