/*
 * Feeds a RecyclerView with header images, where items whose imagePath is 0 become native ad
 * slots. getItemViewType picks the row type from imagePath, and onCreateViewHolder inflates the
 * matching binding. onBindViewHolder fills only header rows and forwards their clicks to
 * onHeaderClick.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderHeaderBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderNativeHeaderBinding
import com.elvanex.diykeyboard.keyboardmaker.model.HeaderModel

class HeaderAdapter(
    val items: List<HeaderModel>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional listener assigned after construction; clicks are dropped while it is null.
     */
    var onHeaderClick: ((HeaderModel) -> Unit)? = null

    class HeaderViewHolder(val binding: ViewholderHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class NativeHeaderViewHolder(val binding: ViewholderNativeHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        /**
         * imagePath 0 maps to type 1, and anything else, null included, maps to type 0.
         * onCreateViewHolder uses this type to choose the binding.
         */
        return when (items[position].imagePath) {
            0 -> 1 // Native ads layout
            else -> 0 // Regular content layout
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ViewholderHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = ViewholderNativeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NativeHeaderViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        when (data.imagePath) {
            // Native rows are left unbound here, so their layout is used as inflated.
            0 -> {
            }
            else -> {
                val header = holder as HeaderViewHolder
                // imagePath is treated as a drawable resource id and loaded through context.
                header.binding.ivHeader.setImageDrawable(data.imagePath?.let {
                    context.getDrawable(it)
                })
                header.binding.ivHeader.setOnClickListener {
                    onHeaderClick?.invoke(data)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
