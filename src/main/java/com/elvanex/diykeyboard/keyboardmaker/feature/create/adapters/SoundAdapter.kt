/*
 * Shows key sounds as two row kinds, chosen by whether the sound name is empty. One is a plain
 * "none" tile, and the other carries an avatar picture, a selection mark and a download state. The
 * selection, download and downloading flags all come from each SoundModel. The screen changes
 * those flags and notifies the adapter, and each click sends the bound model to soundClick.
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
import com.elvanex.diykeyboard.keyboardmaker.model.SoundModel

// the key sounds, in the tiles of the animation list; the item with no name is "none"
class SoundAdapter(val context: Context, val sounds: ArrayList<SoundModel>) :
    RecyclerView.Adapter<ViewHolder>() {

    var soundClick: ((SoundModel) -> Unit)? = null

    class NoneViewHolder(val binding: ViewholderNoneAnimBinding) : ViewHolder(binding.root)

    class SoundViewHolder(val binding: ViewholderAnimationBinding) : ViewHolder(binding.root)

    /**
     * 0 is the none tile and 1 a sound tile; onCreateViewHolder must use the same numbers.
     */
    override fun getItemViewType(position: Int): Int = if (sounds[position].sound.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            NoneViewHolder(ViewholderNoneAnimBinding.inflate(inflater, parent, false))
        } else {
            SoundViewHolder(ViewholderAnimationBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int = sounds.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sounds[position]
        if (holder is NoneViewHolder) {
            holder.binding.selectView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        } else {
            val binding = (holder as SoundViewHolder).binding
            // The recycled tile's old avatar is cleared so that an entry with an empty logo shows
            // none.
            binding.ivAnim.setImageDrawable(null)
            // Avatars come from the app's assets under sound_avatar, and a missing file makes
            // loadFromAssets throw.
            if (item.logo.isNotEmpty()) binding.ivAnim.loadFromAssets(context, "sound_avatar/${item.logo}")
            binding.selectView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // The download icon hides once the sound is downloaded or while it is downloading;
            // only while downloading does the spinner show.
            binding.downloadView.visibility = if (item.isDownload || item.isDownLoading) View.GONE else View.VISIBLE
            binding.loadingDownload.visibility = if (item.isDownLoading) View.VISIBLE else View.GONE
        }
        // The listener is reset on every bind, so a recycled holder reports the model it now
        // displays.
        holder.itemView.setOnClickListener {
            soundClick?.invoke(item)
        }
    }
}
