/*
 * Shows saved flower creations, each with an image that Glide loads from its path and its title.
 * Tapping the item calls onItemClick. The more icon opens a popup whose rename, share and delete
 * actions end in the matching callback, with rename and delete only after their dialog confirms.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.flower

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseAdapter
import com.elvanex.diykeyboard.keyboardmaker.base.BaseViewHolder
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemMyFlowerBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.PopupMoreActionBinding
import com.elvanex.diykeyboard.keyboardmaker.dialog.DeleteDialog
import com.elvanex.diykeyboard.keyboardmaker.dialog.RenameDialog
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.MyFlowerModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.popup_window.MoreActionPopupWindow

class MyFlowerAdapter(
    private val context: Context,
    private val activity: Activity,
    private val onItemClick: (MyFlowerModel) -> Unit,
    private val onEdit: (MyFlowerModel) -> Unit,
    private val onShare: (MyFlowerModel) -> Unit,
    private val onDelete: (MyFlowerModel) -> Unit,
) : BaseAdapter() {

    /**
     * There is one row type: the layout argument is ignored here, and layout() always returns
     * item_my_flower.
     */
    override fun viewHolder(layout: Int, parent: ViewGroup): BaseViewHolder<*> =
        MyFlowerViewHolder(ItemMyFlowerBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun layout(position: Int): Int = R.layout.item_my_flower

    inner class MyFlowerViewHolder(binding: ItemMyFlowerBinding) : BaseViewHolder<ItemMyFlowerBinding>(binding) {
        override fun bindData(data: Any?) {
            super.bindData(data)
            // Data that is not a MyFlowerModel leaves the row as the base bind left it.
            val flower = data as? MyFlowerModel ?: return
            Glide.with(context).load(flower.path).into(binding.ivFlower)
            binding.tvTitle.text = flower.title
            binding.root.tap { onItemClick(flower) }
            binding.ivMore.tap {
                // A new popup is built on each tap. Rename prefills the title, or an empty string
                // when it is null, and hands onEdit a copy with the new title that keeps the id
                // and path, so the bound model itself is not changed.
                MoreActionPopupWindow(
                    PopupMoreActionBinding.inflate(LayoutInflater.from(context)),
                    onClickRename = {
                        RenameDialog(activity, flower.title.orEmpty()) { onEdit(flower.copy(title = it)) }.show()
                    },
                    onClickShare = { onShare(flower) },
                    onClickDelete = { DeleteDialog(context) { onDelete(flower) }.show() }
                ).showAsDropDown(binding.ivMore)
            }
        }
    }
}
