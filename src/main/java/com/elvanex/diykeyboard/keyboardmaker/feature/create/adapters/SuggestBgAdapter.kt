/*
 * Lists suggested backgrounds that Glide fetches over the network as bitmaps into a CustomTarget
 * held by each holder. Each bind cancels that holder's previous request and shows a progress bar
 * until the load succeeds or fails. The decoded bitmap is kept in a local that both the target and
 * the click listener capture. A click therefore passes the item with its bitmap, or with null
 * while the picture is still loading or after it failed.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderSuggestPhotoBinding
import com.elvanex.diykeyboard.keyboardmaker.model.YourPhotoModel
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class SuggestBgAdapter(val context: Context, val photos: ArrayList<YourPhotoModel>) :
    RecyclerView.Adapter<SuggestBgAdapter.SuggestViewHolder>() {

    private var clickImageAction: ((YourPhotoModel, Bitmap?) -> Unit)? = null

    fun setClickImageAction(action: (YourPhotoModel, Bitmap?) -> Unit) {
        clickImageAction = action
    }

    class SuggestViewHolder(val binding: ViewholderSuggestPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The target of the latest request for this holder, kept so the next bind can cancel it
         * before the views are reused.
         */
        var photoTarget: CustomTarget<Bitmap>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestViewHolder {
        val binding = ViewholderSuggestPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestViewHolder(binding)
    }

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: SuggestViewHolder, position: Int) {
        val item = photos[position]
        val binding = holder.binding
        // Stays null until onResourceReady runs for this bind; a click before then passes null.
        var bitmap: Bitmap? = null
        // Cleared so a recycled row does not show the former item's picture while the new one
        // loads.
        binding.ivYourPhoto.setImageDrawable(null)
        binding.pbBg.visibility = View.VISIBLE
        // the server's list names the pictures of its background folder
        Glide.with(context).clear(holder.photoTarget)
        // The new target is stored for the next bind of this holder. The clear before it stops an
        // older, unfinished load from painting a former item's picture into these reused views.
        holder.photoTarget = Glide.with(context)
            .asBitmap()
            .load(Constant.LINK_BACKGROUND + item.imagePath)
            .into(object : CustomTarget<Bitmap>() {
                // The bitmap is kept for the click action as well as shown, and the progress bar
                // hides.
                override fun onResourceReady(bm: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = bm
                    binding.ivYourPhoto.setImageBitmap(bm)
                    binding.pbBg.visibility = View.GONE
                }

                // On failure only the progress bar hides; the image stays empty and the click
                // passes null.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.pbBg.visibility = View.GONE
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        binding.selectBg.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        binding.ivSelect.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        // The listener reads bitmap when clicked, not when bound, so it sees a load that finished
        // after binding.
        binding.root.setOnClickListener {
            clickImageAction?.invoke(item, bitmap)
        }
    }
}
