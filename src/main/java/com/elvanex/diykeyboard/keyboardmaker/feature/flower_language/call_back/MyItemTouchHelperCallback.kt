/*
 * Forwards each drag step to LayerAdapter.onItemMove with the dragged and target positions and
 * returns true, so ItemTouchHelper treats the move as done and keeps dragging from the new slot.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.call_back

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.adapter.LayerAdapter

// Lets the layer list be reordered by dragging an item up or down; no swipe
class MyItemTouchHelperCallback(private val layerAdapter: LayerAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        layerAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    /**
     * Swipe flags are 0, so this is never called.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
