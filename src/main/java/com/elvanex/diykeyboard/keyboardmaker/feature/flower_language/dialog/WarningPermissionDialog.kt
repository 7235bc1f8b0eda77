/*
 * Shows a description string, by default desc_dialog_warning_permission. Tapping tvGoToSetting
 * opens this app's details page in system settings, and the dialog then dismisses itself.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseDialog
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogWarningPermissionBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap

internal class WarningPermissionDialog(
    private val activity: AppCompatActivity,
    private val resStringDes: Int = R.string.desc_dialog_warning_permission
) : BaseDialog<DialogWarningPermissionBinding>(activity) {

    override fun initView() {
        binding.tvDesc.setText(resStringDes)
        binding.tvGoToSetting.tap {
            // AppOpenManager receives this activity's class before the settings screen is started.
            AppOpenManager.getInstance().disableAppResumeWithActivity(activity.javaClass)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package URI built from the app's package name points
            // ACTION_APPLICATION_DETAILS_SETTINGS at this app's own page.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.setData(uri)
            activity.startActivity(intent)
            dismiss()
        }
    }

    override fun setViewBinding(inflater: LayoutInflater): DialogWarningPermissionBinding {
        return DialogWarningPermissionBinding.inflate(inflater)
    }
}
