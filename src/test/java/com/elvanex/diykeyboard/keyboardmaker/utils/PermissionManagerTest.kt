package com.elvanex.diykeyboard.keyboardmaker.utils

import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {

    @Test
    fun readsWhetherThisKeyboardIsEnabledAndTheDefault() {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        val ours = InputMethodInfo(context.packageName, "${context.packageName}.service.MyKeyboardFontService", "DIY", null)
        val other = InputMethodInfo("com.other.keyboard", "com.other.keyboard.Ime", "Other", null)

        manager.setEnabledInputMethodInfoList(listOf(other))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, other.id)
        assertFalse(PermissionManager.checkKeyboardEnable(context))
        assertFalse(PermissionManager.checkIfDefaultKB(context))

        manager.setEnabledInputMethodInfoList(listOf(other, ours))
        assertTrue(PermissionManager.checkKeyboardEnable(context))
        assertFalse(PermissionManager.checkIfDefaultKB(context))

        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ours.id)
        assertTrue(PermissionManager.checkIfDefaultKB(context))
        assertFalse(PermissionManager.checkKeyboardEnable(null))
    }
}
