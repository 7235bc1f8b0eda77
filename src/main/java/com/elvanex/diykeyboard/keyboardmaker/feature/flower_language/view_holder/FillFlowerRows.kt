/*
 * Runs as a suspend function on a coroutine scope. It splits the option's FlowerModel items across
 * three fresh row adapters, starts the click binding in the same scope, then swaps the loading
 * view for the content.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_holder

import com.elvanex.diykeyboard.keyboardmaker.databinding.OptionFlowerBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.gone
import com.elvanex.diykeyboard.keyboardmaker.extensions.visible
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.FlowerModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.OptionEditModel
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Fills the three rows of flower letters in keyboard order (q..p, a..l, z..m), then shows them
internal class FillFlowerRows(
    private val binding: OptionFlowerBinding,
    private val data: OptionEditModel,
    private val holder: OptionFlowerViewHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Items whose character is not in KEYBOARD_LIST get index -1, so they sort first.
        val flowers = data.listDetail.filterIsInstance<FlowerModel>()
            .sortedBy { Constant.KEYBOARD_LIST.indexOf(it.character) }
        // Rows take 10, 9 and the rest: 26 flowers give 10, 9 and 7, and any beyond 26 all go to
        // row 3.
        binding.rcvRow1.adapter = holder.FlowerAdapter().apply { addList(flowers.take(10)) }
        binding.rcvRow2.adapter = holder.FlowerAdapter().apply { addList(flowers.drop(10).take(9)) }
        binding.rcvRow3.adapter = holder.FlowerAdapter().apply { addList(flowers.drop(19)) }
        scope.launch(block = BindOptionPanelClicks(binding, holder))
        binding.layoutLoading.gone()
        binding.llContent.visible()
    }
}
