/*
 * Lists the fonts bundled as assets under fonts/. Each row shows the file name without its
 * extension in that typeface, with a check for the selected font and a divider after every row
 * except the last. The selection state comes from the model, and a click passes the model to
 * setFontClick.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderFontBinding
import com.elvanex.diykeyboard.keyboardmaker.model.FontModel

class FontAdapter(val context: Context, val fonts: ArrayList<FontModel>) :
    RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

    var setFontClick: ((FontModel) -> Unit)? = null

    class FontViewHolder(val binding: ViewholderFontBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val binding = ViewholderFontBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FontViewHolder(binding)
    }

    override fun getItemCount(): Int = fonts.size

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        // For the label, substringBeforeLast strips only the final extension, so "My.Font.ttf"
        // shows as "My.Font", and a name without a dot stays whole.
        val item = fonts[position]
        // each font's name is written in the font itself
        holder.binding.tvFont.text = item.fontName.substringBeforeLast(".")
        // The typeface is loaded from assets again on each bind and is not kept between binds.
        holder.binding.tvFont.typeface = Typeface.createFromAsset(context.assets, "fonts/${item.fontName}")
        holder.binding.ivSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        // Only the last position hides its divider; with five fonts, only position 4 has none.
        holder.binding.fontDivider.visibility = if (position == fonts.size - 1) View.GONE else View.VISIBLE
        holder.binding.root.setOnClickListener {
            setFontClick?.invoke(item)
        }
    }
}
