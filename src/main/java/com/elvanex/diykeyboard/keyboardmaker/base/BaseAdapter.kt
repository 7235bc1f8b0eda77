/*
 * Drives RecyclerView lists from one untyped item list, with subclasses mapping each position to a
 * layout id and building a holder for it. The layout id doubles as the view type, so
 * onCreateViewHolder hands it straight back to viewHolder. onBindViewHolder then passes the holder
 * the item at that position, or null past the end.
 */
package com.elvanex.diykeyboard.keyboardmaker.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.MyFlowerModel

abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder<*>>() {
    private var _listData: MutableList<Any> = mutableListOf()
    protected abstract fun viewHolder(layout: Int, parent: ViewGroup): BaseViewHolder<*>
    protected abstract fun layout(position: Int): Int
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return viewHolder(viewType, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        holder.bindData(_listData.getOrNull(position))
    }

    override fun getItemViewType(position: Int): Int {
        return layout(position)
    }

    override fun getItemCount(): Int = _listData.size
    fun addList(list: List<Any>) {
        _listData.clear()
        _listData.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes made through either reference
     * are shared.
     */
    fun setList(list: MutableList<Any>) {
        _listData = list
        notifyDataSetChanged()
    }

    fun addListNotReload(list: List<Any>) {
        _listData.clear()
        _listData.addAll(list)
    }

    /**
     * Syncs to newList by position: it grows or shrinks the tail, then replaces unequal items,
     * notifying each row rather than the whole list.
     */
    fun addListObserver(newList: List<MyFlowerModel>) {
        // Update items
        val oldSize = _listData.size
        val newSize = newList.size

        // Add new items
        if (newSize > oldSize) {
            for (i in oldSize until newSize) {
                _listData.add(newList[i])
                notifyItemInserted(i)
            }
        }

        // Remove items
        if (newSize < oldSize) {
            for (i in newSize until oldSize) {
                // Removing at newSize on each pass drops the tail; going from 5 to 3 items removes
                // index 3 twice, because index 4 shifts down.
                _listData.removeAt(newSize)
                notifyItemRemoved(newSize)
            }
        }

        // Update existing items
        val minSize = minOf(oldSize, newSize)
        for (i in 0 until minSize) {
            if (_listData[i] != newList[i]) {
                _listData[i] = newList[i]
                notifyItemChanged(i)
            }
        }
    }

    fun clear() {
        _listData.clear()
        notifyDataSetChanged()
    }

    val listData: MutableList<Any>
        get() = _listData
}
