/*
 * Builds a centered, full-width confirmation dialog with two buttons. tvQuit closes it and then
 * runs the caller's quitCallback, while tvStay only closes it. The layout is inflated in the
 * property initializer, which runs before init applies the locale, content and window settings.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogConfirmBinding
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil

class DialogConfirm(context: Context, quitCallback: () -> Unit) : Dialog(context) {

    val binding = DialogConfirmBinding.inflate(LayoutInflater.from(context))

    init {
        LanguageUtil.setLocale(context)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.tvQuit.setOnClickListener {
            dismiss()
            quitCallback.invoke()
        }

        binding.tvStay.setOnClickListener {
            dismiss()
        }
    }
}
