/*
 * Builds ViewPager pages that each show a grid of emoticon texts and pass a tapped text to
 * EmojiCharItemClicked. The page count and titles come from titles. The grid content comes from
 * listEmojiChar, which setDataChanges replaces before asking the pager to rebuild its pages.
 */
package com.elvanex.diykeyboard.keyboardmaker.views.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.viewpager.widget.PagerAdapter
import com.elvanex.diykeyboard.keyboardmaker.databinding.AdapterEmojiCharBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.LayoutEmojiCharBinding

// one page of text emoticons per title; the service hands in the list of the selected page
class EmojiCharFragmentPagerAdapter(
    private val context: Context,
    private val titles: Array<Any>,
    private var listEmojiChar: ArrayList<EmojiObject>?,
    private val emojiCharItemClicked: EmojiCharItemClicked
) : PagerAdapter() {

    fun setDataChanges(list: ArrayList<EmojiObject>?) {
        listEmojiChar = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position].toString()

    /**
     * Each page's key object is its root view, so the pager matches a view only to itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    // pages are made again with the current list
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LayoutEmojiCharBinding.inflate(LayoutInflater.from(context), container, false)
        // A null list gives an empty grid; position plays no part, so every page built shows the
        // same current list.
        val list: List<EmojiObject> = listEmojiChar.orEmpty()
        binding.grvEmojiChar.adapter = EmojiCharAdapter(list)
        // The listener reads the local list, the same one its grid shows, so the tapped index
        // still matches after setDataChanges swaps the field.
        binding.grvEmojiChar.setOnItemClickListener { _, _, index, _ ->
            emojiCharItemClicked.onItemClicked(list[index].name)
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private inner class EmojiCharAdapter(private val list: List<EmojiObject>) : BaseAdapter() {
        override fun getCount(): Int = list.size

        override fun getItem(position: Int): Any = list[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled cell is rebound instead of being inflated again.
            val binding = convertView?.let { AdapterEmojiCharBinding.bind(it) }
                ?: AdapterEmojiCharBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.tvEmojiChar.text = list[position].name
            return binding.root
        }
    }
}
