/*
 * Shows a welcome-back screen with a native ad and a button that closes it. initView first wires
 * the button to finish directly, then starts loading an app-open ad. Once that ad loads, the
 * button's listener is replaced, so a click shows the ad and the screen finishes only after the ad
 * is dismissed. App-resume ads are turned off for this activity on start and on every resume, and
 * the back key is ignored.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.welcome

import android.view.View
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.callback.AppOpenCallback
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityWelcomeBackBinding
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class WelcomeBackActivity : BaseActivity<ActivityWelcomeBackBinding>() {
    private val appOpenHelper = AppOpenManager()
    override fun getSetViewBinding(): ActivityWelcomeBackBinding {
        return ActivityWelcomeBackBinding.inflate(layoutInflater)
    }

    override fun dataObservable() {}

    override fun initView() {
        // Keeps the app-resume ad from showing over this screen.
        AppOpenManager.getInstance().disableAppResumeWithActivity(WelcomeBackActivity::class.java)
        binding.frNative.visibility = View.GONE
        binding.btnWelcomeBack.alpha = 1f
        if (!Admob.getInstance().checkCondition(this, Constant.AdsKey.RESUME_WB)) {
            binding.btnWelcomeBack.alpha = 1f
            binding.btnWelcomeBack.isEnabled = true
        }
        // This listener applies until an app-open ad loads. If no ad has loaded, a click just
        // closes the screen.
        binding.btnWelcomeBack.setOnClickListener {
            finish()
        }
        loadNative();
        loadAdAppOpenFloor()
    }

    override fun viewListener() {}

    private fun loadAdAppOpenFloor() {
        // Captures the activity, because inside the callback objects `this` refers to the
        // callback.
        val activity = this
        appOpenHelper.loadAd(
            this,
            AdmobApi.getInstance().getListIDByName(Constant.AdsKey.RESUME_WB),
            object : AppOpenCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    binding.btnWelcomeBack.alpha = 1f
                    binding.btnWelcomeBack.isEnabled = true
                    // Replaces the listener set in initView, so clicks now go through the app-open
                    // ad first.
                    binding.btnWelcomeBack.setOnClickListener {
                        appOpenHelper.showAdIfAvailableWelcomeBack(
                            activity,
                            AdmobApi.getInstance().getListIDByName(Constant.AdsKey.RESUME_WB),
                            object : AppOpenCallback() {
                                // Finishes only after the ad is closed, so the screen stays behind
                                // the ad while it is up.
                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    finish()
                                }
                            }, Constant.AdsKey.RESUME_WB
                        )
                    }
                }
            }, Constant.AdsKey.RESUME_WB
        )
    }

    override fun onResume() {
        super.onResume()
        // Repeated here because returning to the activity would otherwise allow the resume ad
        // again.
        AppOpenManager.getInstance().disableAppResumeWithActivity(WelcomeBackActivity::class.java)
    }

    /**
     * Does not call super, so back does nothing and the button is the only way out.
     */
    override fun onBackPressed() {
    }

    private fun loadNative() {
        // Undoes the GONE set in initView, since this runs right after it.
        binding.frNative.visibility = View.VISIBLE
        val builder = NativeBuilder(
            this@WelcomeBackActivity,
            binding.frNative,
            R.layout.shimmer_native_lang,
            R.layout.layout_native_lang,
            R.layout.layout_native_lang
        )
        builder.setListIdAdMain(AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_WB))
        // The stored interval is multiplied by 1000, e.g. a stored 30 gives 30000.
        NativeManager(this, this, builder, Constant.AdsKey.NATIVE_WB).setIntervalReloadNative(
            SharePrefUtils.getLong(
                this, Constant.AdsKey.INTERVAL_RELOAD_NATIVE
            ) * 1000
        )
    }
}
