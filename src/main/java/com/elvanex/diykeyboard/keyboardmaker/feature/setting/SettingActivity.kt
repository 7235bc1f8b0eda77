/*
 * Settings screen where the user sees the current keyboard language and toggles five keyboard
 * options, each saved under its own preference key and logged as an analytics event. initView
 * fills the rate row, the language label and the switches from stored values, and builds the
 * banner ad. viewListener wires the rows and switches, and each switch change is written back
 * straight away. The banner manager is shared between the language-screen result callback and
 * initView, and it reloads its ad when the language screen returns RESULT_OK. Leaving by back or
 * the back icon always finishes with RESULT_OK.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.setting

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.banner_ads.BannerBuilder
import com.welvora.library.ads.banner_ads.BannerManager
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivitySettingBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.haveNetworkConnection
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.feature.lang.LanguageSettingActivity
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    /**
     * Stays null until initView builds it; the safe call in the result callback skips the reload
     * if a result arrives before then.
     */
    private var bannerManager: BannerManager? = null
    val activityLauncher: ActivityResultLauncher<Intent> = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        // Only a RESULT_OK return from the language screen triggers a banner reload; a cancelled
        // return leaves the current ad in place.
        if (it.resultCode == RESULT_OK){
            bannerManager?.setReloadAds()
        }
    }
    override fun getSetViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        EventTrackingHelper.logEvent(this,"setting_view")

        // The rate row is shown only until the user has rated; the rate click handler hides it
        // again once its dialog callback runs.
        if (SharePrefUtils.isRated(this)) {
            binding.llRate.visibility = View.GONE
        } else {
            binding.llRate.visibility = View.VISIBLE
        }

        val currentLang = LanguageUtil.getPreLanguage(this)
        // Any code outside the eight listed, including an unset one, is labelled English; "in" is
        // shown as Indonesia.
        binding.tvCurrentLang.text = when (currentLang) {
            "en" -> "English"
            "in" -> "Indonesia"
            "de" -> "German"
            "fr" -> "French"
            "es" -> "Spanish"
            "hi" -> "Hindi"
            "zh" -> "Chinese"
            "pt" -> "Portuguese"
            else -> "English"
        }

        // When a key was never saved, numeric keys and auto-capitalise read as on and auto-space,
        // cursor control and vibration read as off.
        binding.swNumberic.isChecked = SharePrefUtils.getBoolean(this, "KEY_BOARD_NUMBERIC", true)
        binding.swAutoCap.isChecked = SharePrefUtils.getBoolean(this, "KEY_BOARD_AUTO_CAP", true)
        binding.swAutoSpace.isChecked = SharePrefUtils.getBoolean(this, "KEY_BOARD_AUTO_SPACE", false)
        binding.swCursorControl.isChecked = SharePrefUtils.getBoolean(this, "KEY_CURSOR_CONTROL", false)
        binding.swKeyVibrate.isChecked = SharePrefUtils.getBoolean(this, "KEY_BOARD_VIBRATE", false)

        binding.frBanner.visibility = View.VISIBLE
        val frame = BannerBuilder()
        // The banner takes its ad unit id list from the entry named BANNER_ALL, and the manager is
        // keyed with the same name.
        frame.setListId(AdmobApi.getInstance().getListIDByName(Constant.AdsKey.BANNER_ALL))
        bannerManager = BannerManager(
            this,
            binding.frBanner,
            this,
            frame,
            Constant.AdsKey.BANNER_ALL
        ).apply { setAlwaysReloadOnResume(true) }
        // Replaces default back handling so every exit reports RESULT_OK to the caller before
        // closing.
        onBackPressedDispatcher.addCallback {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            // Sends the back icon through the dispatcher so it runs the same callback as the
            // system back action and returns the same result.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.llLang.setOnClickListener {
            EventTrackingHelper.logEvent(this,"setting_language_click")
            val intent = Intent(this, LanguageSettingActivity::class.java)
            // Launched through activityLauncher, not startActivity, so the result callback above
            // can reload the banner when this screen comes back.
            activityLauncher.launch(intent)
        }

        binding.llShare.tap {
            // Plain-text share whose body is the app name followed by a store listing link built
            // from this app's package name.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name))
                putExtra(Intent.EXTRA_TEXT, """
     ${getString(R.string.app_name)}
     https://play.google.com/store/apps/details?id=${packageName}
     """.trimIndent())
            }

            val shareIntent = Intent.createChooser(sendIntent, "Share")
            startActivity(shareIntent)
            // Asks the app-open ad manager to skip this activity on resume, so that returning from
            // the share chooser is not handled as an ordinary app resume.
            AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity::class.java);
            EventTrackingHelper.logEvent(this,"setting_share_click")
        }

        binding.llRate.tap {
            // The dialog opens only when no rating has been stored; the click event below is
            // logged whether or not it opens.
            if (!SharePrefUtils.isRated(this)) {
                showRateDialog(false) {
                    binding.llRate.visibility = View.GONE
                }
                EventTrackingHelper.logEventWithParam(this,"rate_show",SettingActivity::class.java.name,"")
            }
            EventTrackingHelper.logEvent(this,"setting_rate_click")
        }

        binding.llPrivacy.setOnClickListener {
            // With no network connection the tap does nothing, and no message or event is
            // produced.
            if (haveNetworkConnection()) {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Privacy-Policy.html?alt=media&token=YOUR_STORAGE_TOKEN")))
                AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity::class.java)
                EventTrackingHelper.logEvent(this, "setting_policy_click")
            }
        }

        // Each switch listener saves the new state under the same key initView read and logs an
        // event whose suffix follows that state; turning auto-capitalise off, for example, logs
        // setting_auto_capitalize_off.
        binding.swNumberic.setOnCheckedChangeListener{_,isChecked ->
            SharePrefUtils.putBoolean(this,"KEY_BOARD_NUMBERIC",isChecked)
            EventTrackingHelper.logEvent(this, "setting_numberic_keys_${if(isChecked) "on" else "off"}")
        }
        binding.swAutoCap.setOnCheckedChangeListener{_,isChecked->
            SharePrefUtils.putBoolean(this,"KEY_BOARD_AUTO_CAP",isChecked)
            EventTrackingHelper.logEvent(this, "setting_auto_capitalize_${if(isChecked) "on" else "off"}")
        }
        binding.swKeyVibrate.setOnCheckedChangeListener{_,isChecked ->
            SharePrefUtils.putBoolean(this,"KEY_BOARD_VIBRATE",isChecked)
            EventTrackingHelper.logEvent(this, "setting_key_vibrate_${if(isChecked) "on" else "off"}")
        }

        binding.swAutoSpace.setOnCheckedChangeListener{_,isChecked ->
            SharePrefUtils.putBoolean(this,"KEY_BOARD_AUTO_SPACE",isChecked)
            EventTrackingHelper.logEvent(this, "setting_add_space_auto_${if(isChecked) "on" else "off"}")
        }

        binding.swCursorControl.setOnCheckedChangeListener{_,isChecked ->
            SharePrefUtils.putBoolean(this,"KEY_CURSOR_CONTROL",isChecked)
            EventTrackingHelper.logEvent(this, "setting_cursor_control_${if(isChecked) "on" else "off"}")
        }
    }
    override fun dataObservable() {

    }
}
