/*
 * Base for activities built on a view binding. onCreate sets the locale, builds the binding from
 * getSetViewBinding and makes its root the content view. It then calls initView, viewListener and
 * dataObservable in that order, so all three may use binding. It also keeps one reusable loading
 * dialog and offers a rating dialog that saves the IS_RATED flag through SharePrefUtils.
 */
package com.elvanex.diykeyboard.keyboardmaker.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogRatingAppBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.toastMessage
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.dialog.LoadingDialog
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    /**
     * Reading binding before onCreate assigns it throws, so code that may run earlier checks this
     * first.
     */
    val isBindingInit: Boolean get() = ::binding.isInitialized
    private var loadingDialog: LoadingDialog? = null
    abstract fun getSetViewBinding(): VB
    abstract fun initView()
    abstract fun viewListener()
    abstract fun dataObservable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the binding is inflated, so whatever it sets on this activity applies when
        // the layout loads.
        LanguageUtil.setLocale(this)
        binding = getSetViewBinding()
        setContentView(binding.root)
        initView()
        viewListener()
        dataObservable()
    }

    fun showLoading() {
        // Made on the first call and reused; dismissLoading keeps it for the next show.
        if (loadingDialog == null) loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun showRateDialog(isFinish: Boolean, onRated: () -> Unit) {
        val dialog = Dialog(this)
        val rateBinding = DialogRatingAppBinding.inflate(layoutInflater)
        dialog.setContentView(rateBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With isFinish true, every close also finishes the activity, whether from Not now, a
        // rating or any other dismissal.
        dialog.setOnDismissListener { if (isFinish) finish() }
        rateBinding.btnNotNow.setOnClickListener { dialog.dismiss() }
        rateBinding.btnRateUs.setOnClickListener {
            // A rating of 0 means no star was picked: a toast asks for one, and the dialog stays
            // open with nothing saved.
            if (rateBinding.rtb.rating == 0f) {
                toastMessage(getString(R.string.please_reate_use))
                return@setOnClickListener
            }
            SharePrefUtils.putBoolean(this, SharePrefUtils.IS_RATED, true)
            toastMessage(getString(R.string.rate_success))
            onRated()
            dialog.dismiss()
        }
        dialog.show()
    }
}
