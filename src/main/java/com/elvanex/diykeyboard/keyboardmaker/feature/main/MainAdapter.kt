/*
 * Supplies the two fixed pages of the main ViewPager2 as fragments.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.home.HomeFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.MyCreationFragment

class MainAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount() = 2

    /**
     * Position 0 builds HomeFragment and 1 builds MyCreationFragment, and any other position also
     * yields HomeFragment.
     */
    override fun createFragment(post: Int): Fragment {
        return when(post){
            0-> HomeFragment()
            1-> MyCreationFragment()
            else ->  HomeFragment()
        }
    }

}
