/*
 * Shows a congratulation screen with a native ad and a single button that leads back to the main
 * screen. initView loads the ad first, disables the system back action, then wires the explore
 * button. That button starts MainActivity and finishes this activity together with those beneath
 * it in the task, so the user cannot navigate back here.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.activity

import android.view.View
import androidx.activity.addCallback
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityCongratulationBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.launchActivity
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class CongratulationActivity : BaseActivity<ActivityCongratulationBinding>() {
    /**
     * Kept as a field so the manager stays referenced after loadNative returns; it stays null
     * until loadNative runs.
     */
    var nativeManager: NativeManager? = null

    override fun getSetViewBinding(): ActivityCongratulationBinding = ActivityCongratulationBinding.inflate(layoutInflater)

    override fun dataObservable() {
    }

    override fun initView() {
        loadNative()
        // Swallows back presses on this screen
        onBackPressedDispatcher.addCallback {}
        binding.tvExplore.tap {
            launchActivity(MainActivity::class.java)
            finishAffinity()
        }
    }

    override fun viewListener() {

    }

    fun loadNative() {
        binding.frNative.visibility = View.VISIBLE
        val builder = NativeBuilder(
            this,
            binding.frNative,
            R.layout.shimmer_native_lang,
            R.layout.layout_native_lang_btn_above,
            R.layout.layout_native_lang_btn_above
        )
        // Ad unit IDs come from the NATIVE_HOME list, while the manager below is keyed with
        // NATIVE_SUCCESS.
        builder.setListIdAdMain(
            AdmobApi.getInstance().getListIDByName(
                Constant.AdsKey.NATIVE_HOME
            )
        )
        nativeManager = NativeManager(this, this, builder, Constant.AdsKey.NATIVE_SUCCESS)
        nativeManager!!.setAlwaysReloadOnResume(true)
        // The stored interval is multiplied by 1000, turning a value kept in seconds into
        // milliseconds; a stored 30 becomes 30000.
        nativeManager!!.setIntervalReloadNative(
            SharePrefUtils.getLong(
                this,
                Constant.AdsKey.INTERVAL_RELOAD_NATIVE
            ) * 1000
        )
    }


}
