/*
 * Answers each TabLayout selection, unselection and reselection callback with an empty body, so
 * registering it makes tab changes do nothing.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.activity

import com.google.android.material.tabs.TabLayout

class NoOpTabSelectedListener internal constructor() : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
