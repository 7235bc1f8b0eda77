/*
 * RecyclerView adapter that shows theme categories as labels and reports taps through a settable
 * listener. The selected category gets a black, medium-weight 15sp label and a visible indicator
 * view. Selection lives in each category's isSelect flag, which the adapter only reads. Whoever
 * handles selectCategory must update those flags and rebind for the styling to change.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderHomeCategoryBinding
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class HomeCategoriesAdapter(
    val categories: Array<Constant.ThemeCategory>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null by default; taps are ignored until it is assigned.
     */
    var selectCategory: ((Constant.ThemeCategory) -> Unit)? = null

    class CategoryViewHolder(val binding: ViewholderHomeCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ViewholderHomeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = categories[position]
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder instances.
        val binding = (holder as CategoryViewHolder).binding
        binding.tvCategory.text = context.getString(item.nameId)

        binding.selectView.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        // Both branches set colour, font and size, so a recycled holder never keeps the previous
        // item's style.
        if (item.isSelect) {
            binding.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.tvCategory.typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_medium)
            binding.tvCategory.textSize = 15f
        } else {
            binding.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_8E8E93))
            binding.tvCategory.typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_regular)
            binding.tvCategory.textSize = 14f
        }

        // The listener is replaced on every bind, so a recycled view reports the category it
        // currently shows.
        binding.root.setOnClickListener {
            selectCategory?.invoke(item)
        }
    }
}
