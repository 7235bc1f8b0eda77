/*
 * Confirmation screen shown after a keyboard theme is saved or applied; the IS_CREATE_THEME extra
 * picks which buttons and texts appear. It loads a native ad into its frame, and its back handling
 * finishes with RESULT_OK. One button returns to the main screen, and the other opens the keyboard
 * test screen only when the app's keyboard is enabled and set as default.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.success

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback

import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivitySuccessBinding
import com.elvanex.diykeyboard.keyboardmaker.dialog.PermissionDialog
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.testkeyboard.TestKeyboardActivity
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.PermissionManager

class SuccessActivity : BaseActivity<ActivitySuccessBinding>() {
    var nativeManager: NativeManager? = null
    override fun getSetViewBinding(): ActivitySuccessBinding {
        return ActivitySuccessBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // An absent extra reads as false, so the applied-theme layout is the default, and only
        // that variant logs success_view.
        if (intent.getBooleanExtra("IS_CREATE_THEME", false)) {
            binding.btnTestKeyboard.visibility = View.GONE
            binding.tvTestYourKeyboardThemeBelow.visibility = View.GONE
            // In the saved-theme variant the test button and its hint are hidden, and the shared
            // button is relabelled to send the user to more themes.
            binding.btnSetOtherTheme.text = getString(R.string.explore_more_keyboard)
            binding.tvSuccessMessage.text = getString(R.string.your_keyboard_has_been_saved_to_my_theme)
        }
        else {
            EventTrackingHelper.logEvent(this, "success_view")
            binding.btnTestKeyboard.visibility = View.VISIBLE
            binding.tvTestYourKeyboardThemeBelow.visibility = View.VISIBLE
            binding.btnSetOtherTheme.text = getString(R.string.set_another_theme)
            binding.tvSuccessMessage.text = getString(R.string.you_have_successfully_set_the_keyboard_theme)
        }
        loadNative()
        onBackPressedDispatcher.addCallback {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun viewListener() {
        binding.btnSetOtherTheme.setOnClickListener {
            EventTrackingHelper.logEvent(this, "success_set_another_theme_click")
            // Opens the main screen and closes this one, so back from the main screen does not
            // return here.
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }

        binding.btnTestKeyboard.setOnClickListener {
            EventTrackingHelper.logEvent(this, "success_test_keyboard_click")
            // The test screen opens only when both checks pass; if either fails, the permission
            // dialog is shown instead.
            if(PermissionManager.checkKeyboardEnable(this) && PermissionManager.checkIfDefaultKB(this))
                startActivity(Intent(this, TestKeyboardActivity::class.java))
            else
                PermissionDialog().show(supportFragmentManager,"okla")
        }
    }

    override fun dataObservable() {

    }

    /**
     * Shows the ad frame and builds the native ad with a shimmer placeholder layout and the same
     * layout for both ad-layout arguments. It takes unit ids from the NATIVE_HOME list but
     * registers the manager under NATIVE_SUCCESS, and the manager reloads on every resume.
     */
    fun loadNative(){
        binding.frNative.visibility = View.VISIBLE
        val builderAdmod = NativeBuilder(
            this,
            binding.frNative,
            com.elvanex.diykeyboard.keyboardmaker.R.layout.shimmer_native_lang,
            com.elvanex.diykeyboard.keyboardmaker.R.layout.layout_native_lang_btn_above,
            com.elvanex.diykeyboard.keyboardmaker.R.layout.layout_native_lang_btn_above
        )
        builderAdmod.setListIdAdMain(
            AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_HOME))
        nativeManager = NativeManager(
            this,
            this,
            builderAdmod,
            Constant.AdsKey.NATIVE_SUCCESS
        ).apply { setAlwaysReloadOnResume(true) }
        val limit =
            SharePrefUtils.getLong(this, Constant.AdsKey.INTERVAL_RELOAD_NATIVE)
        // The stored interval is multiplied by 1000 before use, so a stored value of 30 becomes
        // 30000, a seconds-to-milliseconds scale.
        nativeManager?.setIntervalReloadNative(limit * 1000)
    }
}
