/*
 * Feeds a grid one cell per file path, loading each image with Glide and rebinding recycled cells.
 */
package com.elvanex.diykeyboard.keyboardmaker.views.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import com.elvanex.diykeyboard.keyboardmaker.databinding.AdapterListImageBinding
import java.io.File

// the images (file paths) of the "make emoji" grid
class ListImageAdapter(private val context: Context, private val listImage: ArrayList<String>) : BaseAdapter() {
    override fun getCount(): Int = listImage.size

    /**
     * Returns the path string, the same value the cell loads.
     */
    override fun getItem(position: Int): Any = listImage[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { AdapterListImageBinding.bind(it) }
            ?: AdapterListImageBinding.inflate(LayoutInflater.from(context), parent, false)
        // The list is the caller's own ArrayList, so after changing it the caller must call
        // notifyDataSetChanged for the grid to follow.
        Glide.with(context).load(File(listImage[position])).into(binding.imgEmoiji)
        return binding.root
    }
}
