/*
 * Shows a centered, full-width dialog pre-filled with the current name and loads a native ad into
 * its frame. Cancel only dismisses. OK passes the typed name to the callback and closes the
 * dialog, but only when the name is not blank and no theme with that exact name exists. Otherwise
 * it shows a toast and the dialog stays open. The context must be an Activity that also implements
 * LifecycleOwner, because the ad load casts it.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogRenameBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.toastMessage
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil
import com.elvanex.diykeyboard.keyboardmaker.utils.AdsHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.ThemeDataBaseManager

/**
 * The callback is invoked at most once, with the text exactly as typed, and the dialog dismisses
 * right after.
 */
class RenameDialog(context: Activity, name: String, callBack: (newName: String) -> Unit) : Dialog(context) {
    private val binding = DialogRenameBinding.inflate(LayoutInflater.from(context))

    init {
        LanguageUtil.setLocale(context)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        // The transparent window background lets the layout's own shape show. Width is set to
        // match the parent and height to wrap content, after the content view is attached.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        AdsHelper.loadNative(
            activity = context, lifecycleOwner = context as LifecycleOwner,
            frAds = binding.frNative,
            adsKey = Constant.AdsKey.NATIVE_PERPOP,
            remoteKey = Constant.AdsKey.NATIVE_PERPOP,
            idLayoutNative = R.layout.layout_native_lang,
            idLayoutShimmer = R.layout.shimmer_native_lang,
            idNativeMeta = R.layout.layout_native_lang,
            true,
        )
        binding.edtName.setText(name)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOkay.setOnClickListener {
            val newName = binding.edtName.text.toString()
            // Only the blank check trims. For example "   " is rejected, but " Blue " is looked up
            // and passed on with its spaces.
            if (newName.trim().isEmpty()) {
                context.toastMessage(context.getString(R.string.invalid_name))
                return@setOnClickListener
            }
            // The lookup is by exact name, so submitting the unchanged name is refused as taken if
            // a theme is stored under it.
            if (ThemeDataBaseManager.getThemeByName(newName) == null) {
                callBack(newName)
                dismiss()
            } else {
                context.toastMessage(context.getString(R.string.this_name_already_taken))
            }
        }
    }
}
