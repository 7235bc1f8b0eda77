/*
 * Answers whether this app's keyboard is enabled, whether it is the system default, and whether
 * the image-reading permission for the running Android version is granted. The keyboard checks
 * return false rather than throw when the context is null.
 */
package com.elvanex.diykeyboard.keyboardmaker.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

object PermissionManager {
    // this keyboard is among the enabled input methods
    fun checkKeyboardEnable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return false
        return manager.enabledInputMethodList.any { it.packageName == context?.packageName }
    }

    // this keyboard is the default input method
    fun checkIfDefaultKB(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return false
        // The setting holds the id of the default method. A match on both id and package means an
        // enabled method of this app is the default, so a default that is not enabled gives false.
        val id = Settings.Secure.getString(context?.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        return manager.enabledInputMethodList.any { it.id == id && it.packageName == context?.packageName }
    }

    fun isExternalPermission(context: Context): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
