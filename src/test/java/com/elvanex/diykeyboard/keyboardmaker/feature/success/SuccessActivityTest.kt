/*
 * Checks the test-keyboard button of the success screen under Robolectric. While the keyboard is
 * not enabled, a tap adds a PermissionDialog fragment and starts nothing. After enableKeyboard, a
 * tap on the same instance starts TestKeyboardActivity, whose text field must have focus once it
 * is set up. Because one instance is tapped twice, the button must check the keyboard's state on
 * each tap.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.success

import com.elvanex.diykeyboard.keyboardmaker.StartTour
import com.elvanex.diykeyboard.keyboardmaker.dialog.PermissionDialog
import com.elvanex.diykeyboard.keyboardmaker.enableKeyboard
import com.elvanex.diykeyboard.keyboardmaker.feature.testkeyboard.TestKeyboardActivity
import com.welvora.library.Utils.RemoteConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SuccessActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theTestButtonOpensTheTestKeyboardOnceTheKeyboardIsOnAndAsksForItBefore() {
        RemoteConfigHelper.getInstance().get_config_long(app, "countOpenSplash")   // the app's start stores the defaults
        val success = Robolectric.buildActivity(SuccessActivity::class.java).setup().get()
        success.binding.btnTestKeyboard.performClick()
        // Fragment transactions commit asynchronously; idling runs them so the dialog appears
        // among the fragments.
        StartTour.idle()
        assertTrue(success.supportFragmentManager.fragments.any { it is PermissionDialog })
        // Asking for the keyboard replaces opening the test screen.
        assertNull(shadowOf(app).nextStartedActivity)

        enableKeyboard()
        success.binding.btnTestKeyboard.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TestKeyboardActivity::class.java.name, intent.component!!.className)
        // The started intent is passed in, so the test screen is built with exactly what the
        // success screen sent.
        val test = Robolectric.buildActivity(TestKeyboardActivity::class.java, intent).setup().get()
        assertTrue(test.binding.edtTest.hasFocus())
    }
}
