/*
 * Interstitial-ad callback that launches the given intent through the activity's result launcher
 * once the ad flow calls onNextAction.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create

import android.content.Intent

import com.welvora.library.ads.callback.InterCallback

class OpenPreviewCallback(
        private val activity: CreateThemeActivity,
        private val intent: Intent
) : InterCallback() {

    override fun onNextAction() {
        super.onNextAction()
        activity.activityResultLauncher.launch(intent)
    }
}
