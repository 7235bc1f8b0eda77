/*
 * Rewarded-ad callback for fonts. On onNextAction it writes false under Constant.FONTS, shows
 * pager page position and redraws that tool item. It then sets the current tool to fonts and calls
 * checkRewardAll.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create

import com.welvora.library.ads.callback.RewardedCallback
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class UnlockFontsRewardCallback(
        private val activity: CreateThemeActivity,
        private val position: Int
) : RewardedCallback() {
    override fun onNextAction() {
        super.onNextAction()
        SharePrefUtils.putBoolean(activity, Constant.FONTS, false)
        activity.binding.vpCreate.currentItem = position
        // The !! throws when createThemeToolView has no adapter attached.
        activity.binding.createThemeToolView.adapter!!.notifyItemChanged(position)
        activity.currentType = Constant.CreateTool.FONTS
        activity.checkRewardAll()
    }
}
