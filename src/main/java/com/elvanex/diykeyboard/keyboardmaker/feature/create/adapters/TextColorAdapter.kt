package com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderColorBinding
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class TextColorAdapter(val context: Context, val colors: ArrayList<Constant.KeyTextColor>) :
    RecyclerView.Adapter<TextColorAdapter.ColorViewHolder>() {

    private var colorSelectCallback: ((Constant.KeyTextColor) -> Unit)? = null

    fun setColorSelectCallback(callback: (Constant.KeyTextColor) -> Unit) {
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
        holder.binding.ivColor.setImageResource(item.colorBm)
        holder.binding.ivSelectColor.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener {
            colorSelectCallback?.invoke(item)
        }
    }
}
