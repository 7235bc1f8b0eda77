/*
 * Base for RecyclerView holders that wrap a view binding, exposing its root's context and storing
 * the last item bound.
 */
package com.elvanex.diykeyboard.keyboardmaker.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {
    private var data: Any? = null
    val context: Context = binding.root.context
    open fun bindData(data: Any?) {
        this.data = data
    }
}
