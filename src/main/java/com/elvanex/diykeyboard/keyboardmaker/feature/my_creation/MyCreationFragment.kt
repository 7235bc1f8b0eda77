/*
 * Hosts two pages of saved creations, with keyboards at position 0 and flowers at 1, and keeps the
 * custom tab bar and the pager in step.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.my_creation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elvanex.diykeyboard.keyboardmaker.base.BaseFragment
import com.elvanex.diykeyboard.keyboardmaker.databinding.FragmentMyCreationBinding
import com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.flower.MyFlowerFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.keyboard.MyKeyBoardFragment

class MyCreationFragment : BaseFragment<FragmentMyCreationBinding>() {
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMyCreationBinding.inflate(inflater, container, false)

    override fun initView() {
        // The adapter is bound to this fragment, so the page fragments live under its child
        // fragment manager.
        binding.vpCreation.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) MyKeyBoardFragment() else MyFlowerFragment()
        }
    }

    override fun viewListener() {
        // A tab tap only moves the pager. The highlight changes when onPageSelected fires and
        // calls selectTab, so swipes and taps share one path.
        binding.tabCreation.onTabClick = { binding.vpCreation.currentItem = it }
        binding.vpCreation.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = binding.tabCreation.selectTab(position)
        })
    }

    override fun dataObservable() {}
}
