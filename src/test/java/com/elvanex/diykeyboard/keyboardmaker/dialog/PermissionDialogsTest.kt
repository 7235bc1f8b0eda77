/*
 * Robolectric tests of the two dialogs that hold a screen back until this app's keyboard is both
 * enabled and the system default. Each test starts with only a foreign keyboard enabled and set as
 * default. keyboards() then changes the shadowed enabled list and the secure default setting, and
 * broadcasts the change so an open dialog can react. Progress is read from which dialog fragment
 * is still attached and from the next activity the application shadow recorded as started. The
 * keyboard state must therefore be set before those checks.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.elvanex.diykeyboard.keyboardmaker.StartTour
import com.elvanex.diykeyboard.keyboardmaker.feature.create.CreateThemeActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.success.SuccessActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.testkeyboard.TestKeyboardActivity
import com.elvanex.diykeyboard.keyboardmaker.resetDatabases
import com.welvora.library.Utils.RemoteConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionDialogsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Its id, built from the package and the service class name, is what keyboards() writes as the
     * default. The tests expect the app to recognise exactly this id as its own keyboard.
     */
    private val ours = InputMethodInfo(app.packageName, "${app.packageName}.service.MyKeyboardFontService", "DIY", null)
    private val other = InputMethodInfo("com.other.keyboard", "com.other.keyboard.Ime", "Other", null)

    @Before
    fun setUp() {
        resetDatabases()
        RemoteConfigHelper.getInstance().get_config_long(app, "countOpenSplash")
        // Neither step is done at the start: only the other keyboard is enabled, and it is the
        // default.
        keyboards(other, default = other)
    }

    // the system's enabled keyboards and its default one, then its broadcast that the keyboard changed
    private fun keyboards(vararg enabled: InputMethodInfo, default: InputMethodInfo) {
        // The shadow's list is what InputMethodManager reports as the enabled input methods.
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(enabled.toList())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, default.id)
        // The broadcast comes after both writes, so whoever re-reads the state on receiving it
        // sees the new list and the new default together.
        app.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        StartTour.idle()
    }

    /**
     * Returns null both when no fragment of type T is attached and when more than one is, so a
     * doubled dialog also fails the tests' !! checks.
     */
    private inline fun <reified T> FragmentActivity.shown() = supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /**
     * Removes the oldest recorded start intent, so each call consumes one. Null means nothing was
     * started since the last call.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun theActivateDialogGoesOnToCreateOnlyOnceThisKeyboardIsEnabledAndTheDefault() {
        val main = StartTour.open(Intent(app, MainActivity::class.java)) as MainActivity
        StartTour.click(main, "iv_create_theme")
        val dialog = main.shown<ActivatePermissionDialog>()!!
        // Enabled but not yet the default: the dialog must stay added and nothing may be started.
        keyboards(other, ours, default = other)
        assertTrue(dialog.isAdded)
        assertNull(nextScreen())

        // With both steps done the dialog removes itself, and CreateThemeActivity is the screen
        // started next.
        keyboards(other, ours, default = ours)
        assertNull(main.shown<ActivatePermissionDialog>())
        assertEquals(CreateThemeActivity::class.java.name, nextScreen())
    }

    @Test
    fun theActivateDialogIsBackAfterTheScreenIsRecreated() {
        // Built with a controller rather than StartTour.open, so that the activity can be
        // recreated as it is after a configuration change.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        StartTour.click(screen.get(), "iv_create_theme")
        screen.recreate()
        StartTour.idle()
        assertTrue(screen.get().shown<ActivatePermissionDialog>()!!.isAdded)
    }

    @Test
    fun thePermissionDialogMarksEachStepDoneThenTheTestKeyboardOpens() {
        val success = StartTour.open(Intent(app, SuccessActivity::class.java)) as SuccessActivity
        StartTour.click(success, "btn_test_keyboard")
        val steps = success.shown<PermissionDialog>()!!.binding!!
        steps.enableKeyboard.performClick()                         // step 1: the system's list of keyboards
        // Popping this intent here means the later nextScreen() sees only what was started after
        // it.
        val keyboardList = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, keyboardList.action)
        // Only the enabled list changes, with no broadcast, so the dialog can learn of step 1 only
        // through the activity result delivered next.
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(other, ours))
        shadowOf(success).receiveResult(keyboardList, Activity.RESULT_OK, null)
        StartTour.idle()
        // A white label marks a finished step. Step 2 stays unmarked because the default is still
        // the other keyboard.
        assertEquals(Color.WHITE, steps.tvEnableKeyboard.currentTextColor)
        assertNotEquals(Color.WHITE, steps.tvSwitchDefault.currentTextColor)

        keyboards(other, ours, default = ours)                     // step 2: chosen in the system's picker
        assertEquals(Color.WHITE, steps.tvSwitchDefault.currentTextColor)
        steps.ivClose.performClick()
        StartTour.click(success, "btn_test_keyboard")
        // Comparing with == true lets both "no fragment" and "fragment no longer added" pass; with
        // both steps done, the button goes straight to the test keyboard.
        assertFalse(success.shown<PermissionDialog>()?.isAdded == true)
        assertEquals(TestKeyboardActivity::class.java.name, nextScreen())
    }
}
