/*
 * Shows a horizontal-style list of background swatches for one option row and tracks which swatch
 * is selected. Binding an OptionEditModel passes its detail list to an inner adapter inside a
 * main-thread coroutine, then attaches the adapter and swaps the loading layout for the content
 * layout. Each swatch holder paints its BackgroundModel as a solid color or a gradient and reads
 * the shared lastIndexSelected to mark itself. A click updates that index, refreshes the old and
 * new rows, and then reports the chosen model through onChoiceBackground.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_holder

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseAdapter
import com.elvanex.diykeyboard.keyboardmaker.base.BaseViewHolder
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemBackgroundBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.OptionBackgroundBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.gone
import com.elvanex.diykeyboard.keyboardmaker.extensions.layoutInflate
import com.elvanex.diykeyboard.keyboardmaker.extensions.visible
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.BackgroundModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.OptionEditModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OptionBackgroundViewHolder(
    binding: OptionBackgroundBinding,
    val onChoiceBackground: (BackgroundModel) -> Unit
) :
    BaseViewHolder<OptionBackgroundBinding>(binding) {

    private val backgroundAdapter = BackgroundAdapter()
    /**
     * Starts at 0, so the first swatch shows as selected before any click.
     */
    private var lastIndexSelected = 0
    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is OptionEditModel) {
            CoroutineScope(Dispatchers.Main).launch {
                backgroundAdapter.addListNotReload(data.listDetail)
                withContext(Dispatchers.Main) {
                    // The views are touched only if the coroutine has not been cancelled.
                    if (isActive) {
                        binding.rvOptionsBackground.adapter = backgroundAdapter
                        binding.layoutContent.visible()
                        binding.layoutLoading.gone()
                    }
                }
            }

        }
    }

    private fun setSelected(backgroundVH: BackgroundAdapter.BackgroundVH) {
        // The old row is refreshed first so it rebinds unselected. For example, with 0 selected
        // and a click on 3, rows 0 and 3 rebind and only row 3 matches the new index.
        backgroundAdapter.notifyItemChanged(lastIndexSelected)
        lastIndexSelected = backgroundVH.adapterPosition
        backgroundAdapter.notifyItemChanged(lastIndexSelected)
    }

    inner class BackgroundAdapter : BaseAdapter() {
        override fun viewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<*> {
            val bin = ItemBackgroundBinding.inflate(parent.layoutInflate(), parent, false)
            return BackgroundVH(bin)
        }

        override fun layout(position: Int): Int {
            return R.layout.item_background
        }

        inner class BackgroundVH(binding: ItemBackgroundBinding) :
            BaseViewHolder<ItemBackgroundBinding>(binding) {
            override fun bindData(data: Any?) {
                super.bindData(data)
                if (data is BackgroundModel) {
                    // One color gives a flat fill. Two or more give a top-to-bottom gradient, so
                    // [red, blue] fades from red at the top to blue at the bottom.
                    if (data.colors.size == 1)
                        binding.color.setBackgroundColor(data.colors[0])
                    else
                        binding.color.setBackgroundDrawable(
                            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, data.colors)
                        )
                    // The selection comes from the shared index on every bind, so recycled holders
                    // show the current choice rather than a stale one.
                    binding.selectView.isSelected = adapterPosition == lastIndexSelected
                    // The listener is set again on each bind so that it captures the model now
                    // shown.
                    binding.root.setOnClickListener {
                        setSelected(this)
                        onChoiceBackground(data)
                    }
                }
            }
        }
    }
}
