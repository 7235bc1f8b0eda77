/*
 * The generic swatch list takes two lambdas from its subclass: one gives an item's drawable
 * resource and one tells whether the item is selected. This lets the same bind code serve any
 * colour enum. A click hands the item to the callback from setColorSelectCallback. The adapter
 * never changes the selection itself, so the caller updates the items and notifies.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderColorBinding

// the colour swatches of the key tab; the three colour lists differ only in their enum
open class ColorAdapter<T>(
    val context: Context,
    val colors: ArrayList<T>,
    private val colorBm: (T) -> Int,
    private val isSelect: (T) -> Boolean
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    private var colorSelectCallback: ((T) -> Unit)? = null

    fun setColorSelectCallback(callback: (T) -> Unit) {
        colorSelectCallback = callback
    }

    class ColorViewHolder(val binding: ViewholderColorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ViewholderColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewHolder(binding)
    }

    override fun getItemCount(): Int = colors.size

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val item = colors[position]
        // colorBm must return a drawable resource id, since it goes to setImageResource.
        holder.binding.ivColor.setImageResource(colorBm(item))
        holder.binding.ivSelectColor.visibility = if (isSelect(item)) View.VISIBLE else View.GONE
        // Until a callback is set, clicks on a swatch do nothing.
        holder.binding.root.setOnClickListener {
            colorSelectCallback?.invoke(item)
        }
    }
}
