/*
 * Builds ViewPager pages that each show a grid of emoji images from the app's assets and report a
 * tapped emoji's path and folder through EmojiClickCallback. The page count comes from tabTitles.
 * The grid content comes from listEmoji, which setDataChanges replaces together with isEmoticons
 * before the pages are rebuilt.
 */
package com.elvanex.diykeyboard.keyboardmaker.views.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.elvanex.diykeyboard.keyboardmaker.databinding.AdapterEmojiBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.LayoutViewpagerEmojiBinding

// one page per emoji group (tabTitles: the group icons); the service hands in the list of the selected page
class EmojiFragmentPagerAdapter(
    private val context: Context,
    private val tabTitles: Array<Any>,
    private var listEmoji: List<EmojiObject>?,
    private val emojiClickCallback: EmojiClickCallback,
    var isEmoticons: Boolean
) : PagerAdapter() {

    fun setDataChanges(list: List<EmojiObject>?, isEmoticons: Boolean) {
        listEmoji = list
        this.isEmoticons = isEmoticons
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tabTitles.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    // pages are made again with the current list
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LayoutViewpagerEmojiBinding.inflate(LayoutInflater.from(context), container, false)
        // A null list gives an empty grid, and the position is not used, so every page built shows
        // the current list.
        val list = listEmoji.orEmpty()
        binding.grvEmoji.adapter = EmojiAdapter(list)
        binding.grvEmoji.setOnItemClickListener { _, _, index, _ ->
            val path = list[index].path
            // The group is the path up to its last slash, so smile/emoji_1.png gives smile; a path
            // without a slash is passed whole.
            emojiClickCallback.onEmojiClick(path, path.substringBeforeLast('/'))
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private inner class EmojiAdapter(private val list: List<EmojiObject>) : BaseAdapter() {
        override fun getCount(): Int = list.size

        override fun getItem(position: Int): Any = list[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding = convertView?.let { AdapterEmojiBinding.bind(it) }
                ?: AdapterEmojiBinding.inflate(LayoutInflater.from(context), parent, false)
            // Paths are relative to the assets root, so the android_asset file URL prefix is added
            // here; the convertView reuse above rebinds a recycled cell.
            Glide.with(context).load("file:///android_asset/${list[position].path}").into(binding.imgGridEmoji)
            return binding.root
        }
    }
}
