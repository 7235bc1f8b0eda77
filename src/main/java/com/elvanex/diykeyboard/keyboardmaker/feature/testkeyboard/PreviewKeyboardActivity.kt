/*
 * Lets the user try a theme being built by typing into a text field with the soft keyboard raised,
 * then saves that theme and opens the success screen. The theme arrives as JSON in shared
 * preferences under CREATE_THEME_ID. saveTheme parses it and then either edits the stored entry or
 * adds a new copy, depending on the IS_EDIT_THEME extra, and logs which parts differ from the
 * default theme. The save button may show an interstitial first, and saving then waits for that
 * ad's onNextAction. A native ad fills frNative from initView.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.testkeyboard

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityPreviewKeyboardBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.hideKeyboard
import com.elvanex.diykeyboard.keyboardmaker.extensions.showKeyboard
import com.elvanex.diykeyboard.keyboardmaker.feature.success.SuccessActivity
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.CommonAds
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.ThemeDataBaseManager

class PreviewKeyboardActivity :
    BaseActivity<ActivityPreviewKeyboardBinding>() {
    override fun getSetViewBinding(): ActivityPreviewKeyboardBinding {
        return ActivityPreviewKeyboardBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        loadNative()
        // Both the system back and ivBack end here, so the caller always gets RESULT_OK, whether
        // or not a theme was saved.
        onBackPressedDispatcher.addCallback(enabled = true) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Doing this in onResume brings the keyboard back each time the screen returns to the
        // front, for example after an interstitial closes.
        binding.edtTest.requestFocus()
        binding.edtTest.showKeyboard()
    }

    override fun viewListener() {

        // Any later focus gain on the field also asks for the soft keyboard, with the implicit
        // flag.
        binding.edtTest.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        binding.ivBack.setOnClickListener {
            // Going through the dispatcher runs the callback registered in initView, so the result
            // is set before finishing.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnSetOtherTheme.setOnClickListener {
            // Saving happens on three paths: right away when the interval check is off, right away
            // when no apply ad is loaded, or from onNextAction once the ad flow ends.
            if (CommonAds.isIntervalStartEnable()) {
                if (CommonAds.interApply != null) {
                    Admob.getInstance().showInterAds(
                        this,
                        CommonAds.interApply,
                        object : InterCallback() {
                            override fun onNextAction() {
                                super.onNextAction()
                                saveSuccess()
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                // The shown ad is dropped and a new load starts, so a later tap
                                // does not reuse an ad that has already been displayed.
                                CommonAds.interApply = null
                                CommonAds.loadInterApply(this@PreviewKeyboardActivity)
                            }
                        },
                        Constant.AdsKey.INTER_APPLY
                    )
                } else {
                    saveSuccess()
                }
            } else {
                saveSuccess()
            }
        }
    }

    /**
     * The theme is written before SuccessActivity starts, and this activity is not finished here.
     */
    private fun saveSuccess() {
        saveTheme()
        startActivity(
            Intent(
                this,
                SuccessActivity::class.java
            ).apply {
                // This flag is sent as true even when the screen was opened with IS_EDIT_THEME.
                putExtra("IS_CREATE_THEME", true)
            })
        binding.edtTest.hideKeyboard()
    }

    override fun dataObservable() {

    }


    private fun saveTheme() {
        // With the empty default, a missing theme means nothing is saved and no event is logged,
        // but the success screen still opens.
        val keyboardJson = SharePrefUtils.getString(this, Constant.CreateThemeKey.CREATE_THEME_ID, "")
        if (!keyboardJson.isNullOrEmpty()) {
            val newMyThemeData = Gson().fromJson<ThemeCreatedModel>(
                keyboardJson,
                object : TypeToken<ThemeCreatedModel>() {}.type
            )

            // In edit mode the parsed model is passed on unchanged. Otherwise only the fields
            // listed below are copied into a fresh model, and createTime is set to the current
            // time.
            if (intent.getBooleanExtra("IS_EDIT_THEME", false)) {
                ThemeDataBaseManager.editTheme(newMyThemeData)
            } else {
                ThemeDataBaseManager.addTheme(
                    ThemeCreatedModel().apply {
                        name = newMyThemeData.name
                        thumbNail = newMyThemeData.thumbNail
                        createTime = System.currentTimeMillis()
                        key = newMyThemeData.key
                        keyFont = newMyThemeData.keyFont
                        backGround = newMyThemeData.backGround
                        space = newMyThemeData.space
                        keyAnimation = newMyThemeData.keyAnimation
                        keySound = newMyThemeData.keySound
                    }
                )
            }

            // The != here is Kotlin equals, so each flag is true only when that part differs from
            // Constant.defaultTheme.
            val isPress = newMyThemeData.key != Constant.defaultTheme.key
            val isSpace = newMyThemeData.space != Constant.defaultTheme.space
            // Null fields are logged as empty strings and the two flags as "true" or "false". The
            // background uses the enum name of bgType.
            val logParams = hashMapOf(
                "background" to (newMyThemeData.backGround?.bgType?.name ?: ""),
                "keys" to isPress.toString(),
                "fonts" to (newMyThemeData.keyFont ?: ""),
                "space" to isSpace.toString(),
                "animation" to (newMyThemeData.keyAnimation ?: ""),
                "sound" to (newMyThemeData.keySound ?: "")
            )
            EventTrackingHelper.logEventWithMultipleParam(this, "customsize_preview_save", logParams)
        }
    }


    /**
     * The ad IDs come from the NATIVE_HOME list, while the manager is keyed by NATIVE_PREVIEW. The
     * stored reload interval is multiplied by 1000, so a stored 30 becomes 30000.
     */
    private fun loadNative() {
        binding.frNative.visibility = View.VISIBLE
        val nativeBuilder = NativeBuilder(
            this,
            binding.frNative,
            R.layout.shimmer_native_lang,
            R.layout.layout_native_lang_btn_above,
            R.layout.layout_native_lang_btn_above
        )
        nativeBuilder.setListIdAdMain(
            AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_HOME)
        )
        NativeManager(
            this, this, nativeBuilder,
            Constant.AdsKey.NATIVE_PREVIEW
        ).setIntervalReloadNative(
            SharePrefUtils.getLong(this, Constant.AdsKey.INTERVAL_RELOAD_NATIVE) * 1000
        )
    }
}
