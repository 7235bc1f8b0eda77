/*
 * Lists gradient backgrounds as swatches. Each bind paints a 128 by 128 preview from the item's
 * start and end colours. A click paints a separate 512 by 512 bitmap and passes it with the item
 * to the click action, so the caller gets a ready image instead of colour strings. The selection
 * is read from item.isSelect and never changed here.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderColorBgBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.createLinearGradientBitmap
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class ColorBGAdapter(val context: Context, val colors: ArrayList<Constant.GradientColorBackground>) :
    RecyclerView.Adapter<ColorBGAdapter.ColorBGViewHolder>() {

    private var clickAction: ((Constant.GradientColorBackground, Bitmap?) -> Unit)? = null

    fun setClickAction(action: (Constant.GradientColorBackground, Bitmap?) -> Unit) {
        clickAction = action
    }

    class ColorBGViewHolder(val binding: ViewholderColorBgBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorBGViewHolder {
        val binding = ViewholderColorBgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorBGViewHolder(binding)
    }

    override fun getItemCount(): Int = colors.size

    override fun onBindViewHolder(holder: ColorBGViewHolder, position: Int) {
        val item = colors[position]
        // A new preview bitmap is painted on every bind and nothing is cached.
        holder.binding.ivYourPhoto.setImageBitmap(createLinearGradientBitmap(item, 128, 128))
        // The frame and the check mark both follow the same flag, so they always show or hide
        // together.
        holder.binding.selectBg.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        holder.binding.ivSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        // The large bitmap is built only when a row is clicked, so scrolling pays only for the
        // small previews.
        holder.binding.root.setOnClickListener {
            // the keyboard background is drawn at the size BackgroundFragment uses
            clickAction?.invoke(item, createLinearGradientBitmap(item, 512, 512))
        }
    }
}
