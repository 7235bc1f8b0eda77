/*
 * Shows a list of bow images for one option row and keeps a single selected position that starts
 * at a caller-given default. Binding an OptionEditModel loads its detail list into an inner
 * adapter within a main-thread coroutine, then attaches the adapter and reveals the content. Each
 * bow holder shows a placeholder icon for an empty path or loads the path with Glide, and it marks
 * itself selected by comparing its position with lastIndexSelected. A click moves the selection
 * and calls onChoiceBow. unSelectedBow lets outside code move the selection back to position 0.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseAdapter
import com.elvanex.diykeyboard.keyboardmaker.base.BaseViewHolder
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemBowBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.OptionBowBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.gone
import com.elvanex.diykeyboard.keyboardmaker.extensions.visible
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.BowModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.OptionEditModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OptionBowViewHolder(
    binding: OptionBowBinding,
    val onChoiceBow: (BowModel) -> Unit,
    defaultIndex: Int,
) : BaseViewHolder<OptionBowBinding>(binding) {

    /**
     * The caller chooses which position looks selected at first.
     */
    private var lastIndexSelected = defaultIndex
    private val bowAdapter = BowAdapter()
    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is OptionEditModel) {
            CoroutineScope(Dispatchers.Main).launch {
                bowAdapter.addListNotReload(data.listDetail)
                withContext(Dispatchers.Main) {
                    // The views are updated only while the coroutine is still active.
                    if (isActive) {
                        binding.rvOptionsBow.adapter = bowAdapter
                        binding.layoutLoading.gone()
                        binding.layoutContent.visible()
                    }
                }
            }
        }
    }

    /**
     * Resets the selection to whichever item sits at position 0. For example, with 4 selected,
     * rows 4 and 0 rebind and row 0 becomes the marked one.
     */
    fun unSelectedBow() {
        bowAdapter.notifyItemChanged(lastIndexSelected)
        lastIndexSelected = 0
        bowAdapter.notifyItemChanged(lastIndexSelected)
    }

    /**
     * The holder passes in its own enclosing adapter, which is the single instance created for the
     * bowAdapter field. The old position is refreshed before the new one is stored.
     */
    private fun setSelected(bowAdapter: BowAdapter, bowVH: BowAdapter.BowVH) {
        bowAdapter.notifyItemChanged(lastIndexSelected)
        lastIndexSelected = bowVH.adapterPosition
        bowAdapter.notifyItemChanged(lastIndexSelected)
    }

    inner class BowAdapter : BaseAdapter() {
        override fun viewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<*> {
            val bin = ItemBowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BowVH(bin)
        }

        override fun layout(position: Int): Int {
            return R.layout.item_bow
        }

        inner class BowVH(binding: ItemBowBinding) :
            BaseViewHolder<ItemBowBinding>(binding) {
            override fun bindData(data: Any?) {
                super.bindData(data)
                if (data is BowModel) {
                    // An empty path shows the built-in ic_none icon instead of loading an image.
                    if (data.path.isEmpty()) {
                        binding.avatarBow.setImageResource(R.drawable.ic_none)
                    } else {
                        Glide.with(context)
                            .load(data.path)
                            .into(binding.avatarBow)
                    }
                    // The selected state sits on the image view itself, and it is recomputed on
                    // every bind so that recycled rows stay correct.
                    binding.avatarBow.isSelected = adapterPosition == lastIndexSelected
                    binding.root.setOnClickListener {
                        setSelected(this@BowAdapter, this)
                        onChoiceBow(data)
                    }
                }

            }

        }
    }
}
