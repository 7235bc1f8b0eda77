/*
 * Walks the user through two keyboard steps: enabling this app's input method in system settings,
 * then choosing it as default. Each step and the go button take their look from
 * PermissionManager's live checks. The states change outside the app, so updateSteps runs again on
 * resume (back from settings) and whenever focus returns (picker closed). Both go and continue
 * record PERMISSION_SHOWED and open MainActivity.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.permission

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityPermissionBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.PermissionManager
import com.welvora.library.ads.app_open_ads.AppOpenManager

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    override fun getSetViewBinding() = ActivityPermissionBinding.inflate(layoutInflater)

    override fun initView() {}

    override fun viewListener() {
        binding.enableKeyboard.tap {
            if (!PermissionManager.checkKeyboardEnable(this)) {
                // Runs before startActivity, so the app-open manager has been told about this
                // activity by the time the app resumes from the settings screen.
                AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity::class.java)
                startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
            }
        }
        binding.switchKeyboard.tap {
            // The picker is offered only once the keyboard is enabled, since the picker lists only
            // enabled input methods, and not when it is already default.
            if (PermissionManager.checkKeyboardEnable(this) && !PermissionManager.checkIfDefaultKB(this)) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
            }
        }
        binding.tvGo.tap { goToMain() }
        // Continue skips the check that gates go, so the user can leave with neither step done.
        binding.tvContinue.tap { goToMain() }
    }

    override fun dataObservable() {}

    // the input method picker is a dialog: the screen gets the focus back when it closes
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) updateSteps()
    }

    override fun onResume() {
        super.onResume()
        updateSteps()
    }

    private fun updateSteps() {
        val enabled = PermissionManager.checkKeyboardEnable(this)
        // Default counts only for an enabled keyboard, so step two never shows done while step one
        // shows pending.
        val isDefault = enabled && PermissionManager.checkIfDefaultKB(this)
        binding.enableKeyboard.setBackgroundResource(if (enabled) R.drawable.bg_permission_true else R.drawable.bg_permission_false)
        binding.switchKeyboard.setBackgroundResource(if (isDefault) R.drawable.bg_permission_true else R.drawable.bg_permission_false)
        binding.tvGo.isEnabled = isDefault
        binding.tvGo.alpha = if (isDefault) 1f else 0.5f
    }

    private fun goToMain() {
        // The flag is written before MainActivity starts, and finish removes this screen so back
        // does not return to it.
        SharePrefUtils.putBoolean(this, "PERMISSION_SHOWED", true)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
