/*
 * Feeds ViewPager2 from a fragment list the caller builds: the page count is the list's size, and
 * position n returns the existing fragments[n] instance.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerCreateAdapter(fragmentActivity: FragmentActivity, private val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
