/*
 * Callback whose next-action hook starts SuccessActivity through the fragment's activity-result
 * launcher, so the fragment's registered result handler runs when it returns.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.home

import android.content.Intent

import com.welvora.library.ads.callback.InterCallback
import com.elvanex.diykeyboard.keyboardmaker.dialog.PreviewBottomSheet
import com.elvanex.diykeyboard.keyboardmaker.feature.success.SuccessActivity

class OpenSuccessCallback internal constructor(
    private val fragment: HomeFragment,
    private val sheet: PreviewBottomSheet
) : InterCallback() {
    override fun onNextAction() {
        super.onNextAction()
        // The Intent's context comes from the sheet's activity, which throws if the sheet is
        // detached.
        fragment.startActivityLauncher.launch(
            Intent(
                sheet.requireActivity(),
                SuccessActivity::class.java
            )
        )
    }
}
