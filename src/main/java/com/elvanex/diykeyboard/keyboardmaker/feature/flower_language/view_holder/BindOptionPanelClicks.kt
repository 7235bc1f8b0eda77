package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_holder

import com.elvanex.diykeyboard.keyboardmaker.databinding.OptionFlowerBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.tapShort
import kotlinx.coroutines.CoroutineScope

// Wires the hide toggle and the clear button of the option panel to the holder's callbacks
internal class BindOptionPanelClicks(
    private val binding: OptionFlowerBinding,
    private val holder: OptionFlowerViewHolder
) : suspend (CoroutineScope) -> Unit {

    /**
     * setOnClickListener replaces any earlier listener, so running this again does not stack hide
     * handlers.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        binding.ivHide.setOnClickListener {
            // The state is flipped before the callback, so the first tap reports true.
            binding.ivHide.isSelected = !binding.ivHide.isSelected
            holder.onClickHide(binding.ivHide.isSelected)
        }
        binding.ivClear.tapShort {
            holder.onClickClear()
        }
    }
}
