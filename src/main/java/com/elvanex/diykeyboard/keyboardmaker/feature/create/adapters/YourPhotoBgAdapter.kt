/*
 * Shows a list of photo models in a RecyclerView with two view types: an add cell, and a photo
 * cell that loads its image through Glide as a bitmap. The host registers callbacks through the
 * three setters, and the cells forward taps to them: add, a photo click with its bitmap, and the
 * clear icon. The selection marks are read from each model's isSelected on bind, so the host
 * changes the models and then notifies the adapter.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderAddYourPhotoBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderYourPhotoBinding
import com.elvanex.diykeyboard.keyboardmaker.model.YourPhotoModel

// "your photos" and the shuffle list: the item with an empty path is the add button
class YourPhotoBgAdapter(val context: Context, val photos: ArrayList<YourPhotoModel>) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Null until the matching setter is called; taps before that do nothing.
     */
    private var addPhotoAction: (() -> Unit)? = null
    private var clickPhotoAction: ((YourPhotoModel, Bitmap?) -> Unit)? = null
    private var clearPhotoAction: ((YourPhotoModel) -> Unit)? = null

    fun setAddPhotoAction(action: () -> Unit) {
        addPhotoAction = action
    }

    fun setClickPhotoAction(action: (YourPhotoModel, Bitmap?) -> Unit) {
        clickPhotoAction = action
    }

    fun setClearPhotoAction(action: (YourPhotoModel) -> Unit) {
        clearPhotoAction = action
    }

    class AddPhotoViewHolder(val binding: ViewholderAddYourPhotoBinding) : ViewHolder(binding.root)

    class PhotoViewHolder(val binding: ViewholderYourPhotoBinding) : ViewHolder(binding.root) {
        /**
         * Target of the load started by the last bind of this holder, kept so the next bind can
         * clear it; otherwise a late load for the previous item could fill the recycled view.
         */
        var photoTarget: CustomTarget<Bitmap>? = null
    }

    /**
     * 0 is the add cell and 1 a photo; onCreateViewHolder relies on the same numbers.
     */
    override fun getItemViewType(position: Int): Int = if (photos[position].imagePath == "") 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            AddPhotoViewHolder(ViewholderAddYourPhotoBinding.inflate(inflater, parent, false))
        } else {
            PhotoViewHolder(ViewholderYourPhotoBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = photos[position]
        if (holder is AddPhotoViewHolder) {
            holder.binding.root.setOnClickListener {
                addPhotoAction?.invoke()
            }
            return
        }
        val binding = (holder as PhotoViewHolder).binding
        // Shared by the target and the click listener; it stays null until the load succeeds, so a
        // tap while loading or after a failure passes null.
        var bitmap: Bitmap? = null
        // A recycled holder may still show another photo, so it is blanked and the spinner shown
        // before the new load.
        binding.ivYourPhoto.setImageDrawable(null)
        binding.loadingView.visibility = View.VISIBLE
        Glide.with(context).clear(holder.photoTarget)
        holder.photoTarget = Glide.with(context)
            .asBitmap()
            .load(item.imagePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bm: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = bm
                    binding.ivYourPhoto.setImageBitmap(bm)
                    binding.loadingView.visibility = View.GONE
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.loadingView.visibility = View.GONE
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        binding.selectBg.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        binding.ivSelect.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        binding.ivClear.setOnClickListener {
            clearPhotoAction?.invoke(item)
        }
        binding.root.setOnClickListener {
            clickPhotoAction?.invoke(item, bitmap)
        }
    }
}
