/*
 * Gives a plain screen for trying the current keyboard: it focuses a text field, raises the soft
 * keyboard and shows a native ad. The keyboard is requested in three ways: through the
 * showKeyboard extension in onResume, again with SHOW_FORCED after a 100 ms delay, and whenever
 * the field gains focus. The button opens MainActivity and closes this screen.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.testkeyboard

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityTestKeyboardBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.hideKeyboard
import com.elvanex.diykeyboard.keyboardmaker.extensions.launchActivity
import com.elvanex.diykeyboard.keyboardmaker.extensions.showKeyboard
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class TestKeyboardActivity : BaseActivity<ActivityTestKeyboardBinding>() {
    override fun getSetViewBinding(): ActivityTestKeyboardBinding {
        return ActivityTestKeyboardBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        loadNative()
    }

    override fun onResume() {
        super.onResume()

        binding.edtTest.requestFocus()
        binding.edtTest.showKeyboard()

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // requestFocus is called a second time inside this log, so the logged value comes from
        // that second request.
        Log.d("KeyboardVisibility", "Requesting focus: ${binding.edtTest.requestFocus()}")

        // Ask again shortly after resume, once the window has focus
        binding.edtTest.postDelayed({
            // The logged boolean is whatever showSoftInput returns for the forced request.
            val result = imm.showSoftInput(binding.edtTest, InputMethodManager.SHOW_FORCED)
            Log.d("KeyboardVisibility", "Keyboard show result: $result")
        }, 100)
    }

    override fun viewListener() {
        binding.edtTest.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        // MainActivity is launched and the keyboard hidden before finish, so the keyboard does not
        // stay up after this screen closes.
        binding.btnSetOtherTheme.setOnClickListener {
            launchActivity<MainActivity>()
            binding.edtTest.hideKeyboard()
            finish()
        }
    }

    override fun dataObservable() {

    }


    /**
     * This is the same setup as the preview screen: IDs from the NATIVE_HOME list, NATIVE_PREVIEW
     * as the manager key, and the stored interval multiplied by 1000.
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
