/*
 * Lists key animations in two row kinds. A "none" tile is used for an entry whose anim is null or
 * empty, and an image tile with download state is used for the rest. Each bind reads the
 * selection, downloaded and downloading flags from the model, and the adapter never changes them.
 * The screen updates those flags and notifies the adapter to refresh. A click passes the bound
 * model to animClick.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderAnimationBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderNoneAnimBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.loadFromAssets
import com.elvanex.diykeyboard.keyboardmaker.model.AnimationModel

// the key animations; the item with no name is "none"
class AnimationAdapter(val context: Context, val animations: ArrayList<AnimationModel>) :
    RecyclerView.Adapter<ViewHolder>() {

    var animClick: ((AnimationModel) -> Unit)? = null

    class NoneViewHolder(val binding: ViewholderNoneAnimBinding) : ViewHolder(binding.root)

    class AnimationViewHolder(val binding: ViewholderAnimationBinding) : ViewHolder(binding.root)

    /**
     * 0 is the none tile and 1 the animation tile; onCreateViewHolder branches on the same
     * numbers, so the two must stay in step.
     */
    override fun getItemViewType(position: Int): Int = if (animations[position].anim.isNullOrEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            NoneViewHolder(ViewholderNoneAnimBinding.inflate(inflater, parent, false))
        } else {
            AnimationViewHolder(ViewholderAnimationBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int = animations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = animations[position]
        if (holder is NoneViewHolder) {
            holder.binding.selectView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        } else {
            val binding = (holder as AnimationViewHolder).binding
            // Holders are recycled, so the image is cleared first; otherwise a row without
            // imagePath would keep the previous row's picture.
            binding.ivAnim.setImageDrawable(null)
            // Previews come from the app's assets under anim_img, and a missing file makes
            // loadFromAssets throw.
            if (!item.imagePath.isNullOrEmpty()) binding.ivAnim.loadFromAssets(context, "anim_img/${item.imagePath}")
            binding.selectView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // The download icon shows only when the item is neither downloaded nor downloading.
            // While downloading, the spinner shows and the icon hides; once downloaded, both hide.
            binding.downloadView.visibility = if (item.isDownloaded || item.isDownLoading) View.GONE else View.VISIBLE
            binding.loadingDownload.visibility = if (item.isDownLoading) View.VISIBLE else View.GONE
        }
        // The listener is reset on every bind and captures this row's model, so a recycled holder
        // reports the item it currently shows.
        holder.itemView.setOnClickListener {
            animClick?.invoke(item)
        }
    }
}
