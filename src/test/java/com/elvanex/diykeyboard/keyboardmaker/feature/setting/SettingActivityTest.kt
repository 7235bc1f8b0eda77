/*
 * Tests two rows of the settings screen under Robolectric. The rating test first taps Rate with no
 * stars, which must show a toast and leave both the dialog and the rate row in place. It then sets
 * five stars and taps again, which must close the dialog, hide the row and store the rating, so a
 * newly built SettingActivity also hides the row. The privacy test checks that the policy page is
 * opened with a view intent only while a network is active.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.setting

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.RatingBar
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.StartTour
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun ratingFromTheDialogHidesTheRateRow() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.llRate.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The same button is tapped twice, before and after stars are set.
        val rateUs = dialog.findViewById<View>(R.id.btnRateUs)

        rateUs.performClick()                                   // no stars given: the dialog asks for them
        assertEquals(setting.getString(R.string.please_reate_use), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, setting.binding.llRate.visibility)

        // The rating is set directly on the bar, as a user's touch would leave it.
        dialog.findViewById<RatingBar>(R.id.rtb).rating = 5f
        rateUs.performClick()
        StartTour.idle()
        assertFalse(dialog.isShowing)
        // Rating closes only the dialog, not the settings screen.
        assertFalse(setting.isFinishing)
        assertEquals(View.GONE, setting.binding.llRate.visibility)
        assertTrue(SharePrefUtils.isRated(setting))
        // A new instance must read the stored rated flag, so the hidden row survives the screen
        // being recreated.
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.GONE, again.binding.llRate.visibility)
    }

    @Test
    fun privacyOpensThePolicyPageOnlyWithANetwork() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.llPrivacy.performClick()            // the host's default network, as the splash sees it
        // Reading nextStartedActivity takes the intent off the queue, so the null check below sees
        // only what the second tap starts.
        val page = shadowOf(setting).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.contains("Privacy-Policy.html"))

        // Makes the shadow ConnectivityManager report no active network.
        shadowOf(setting.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        setting.binding.llPrivacy.performClick()
        assertNull(shadowOf(setting).nextStartedActivity)
    }
}
