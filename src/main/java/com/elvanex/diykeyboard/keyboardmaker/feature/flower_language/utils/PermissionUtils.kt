/*
 * Checks Android runtime permissions for an activity and requests them, reporting the result
 * through PermissionCallback. requestPermissions keeps only the permissions not yet granted. It
 * then reports success at once, hands those permissions off for a rationale, or launches the
 * system dialog. The dialog result reaches the caller through a stored lambda that the launcher's
 * handler invokes.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtils(
    private val activity: AppCompatActivity
) {
    private var callBackRequestDialogPermission: ((Boolean) -> Unit)? = null

    /**
     * Registered during construction, so this object must be built before the activity is STARTED.
     * The handler passes true only when the result map holds no denial.
     */
    private val requestDialogPermissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> callBackRequestDialogPermission?.invoke(!result.containsValue(false)) }

    /**
     * True when every listed permission is granted. With no arguments it returns true.
     */
    fun allowAllPermission(vararg permissions: String) =
        permissions.none {
            ContextCompat.checkSelfPermission(
                activity,
                it
            ) != PackageManager.PERMISSION_GRANTED
        }

    fun requestPermissions(
        callback: PermissionCallback,
        vararg permissions: String,
    ) {
        val hasNoPermissions =
            permissions.filter {
                ContextCompat.checkSelfPermission(
                    activity,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }
        if (hasNoPermissions.isEmpty()) {
            callback.onPermissionGranted()
        } else if (
            shouldShowRequestPermissionRationale(*hasNoPermissions.toTypedArray())
        ) {
            callback.onShowRequestPermissionRationale(hasNoPermissions)
        } else {
            callback.onCallPermission()
            // Replaced on each call, so only the latest caller hears the dialog result. A denial
            // invokes nothing.
            callBackRequestDialogPermission = { if (it) callback.onPermissionGranted() }
            requestDialogPermissionLauncher.launch(hasNoPermissions.toTypedArray())
        }
    }

    private fun shouldShowRequestPermissionRationale(
        vararg permissions: String,
    ) =
        permissions.any {
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                it,
            )
        }

    interface PermissionCallback {
        fun onPermissionGranted()

        fun onShowRequestPermissionRationale(permissions: List<String>)

        fun onCallPermission()
    }
}
