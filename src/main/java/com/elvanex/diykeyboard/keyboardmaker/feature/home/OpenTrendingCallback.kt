/*
 * Callback whose next-action hook opens TrendingActivity for the fragment's current category
 * through its result launcher, then closes the fragment's preview dialog.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.home

import android.content.Intent

import com.welvora.library.ads.callback.InterCallback
import com.elvanex.diykeyboard.keyboardmaker.dialog.PreviewBottomSheet
import com.elvanex.diykeyboard.keyboardmaker.feature.trending.TrendingActivity
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class OpenTrendingCallback internal constructor(
    private val sheet: PreviewBottomSheet,
    private val fragment: HomeFragment
) : InterCallback() {
    override fun onNextAction() {
        super.onNextAction()
        val intent = Intent(sheet.requireActivity(), TrendingActivity::class.java)
        // The category travels under Constant.HEADER_TRENDING; the receiving screen must read the
        // same key.
        intent.putExtra(Constant.HEADER_TRENDING, fragment.currentCategory)
        fragment.startActivityLauncher.launch(intent)
        // Does nothing when the fragment holds no preview dialog.
        fragment.previewDialog?.dismiss()
    }
}
