/*
 * Builds a centered, full-width dialog with two buttons, and each button dismisses it and then
 * runs its own callback: tvOkay runs quitCallback and tvCancel runs cancelCallback.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogRewardBinding
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil

class DialogReward(context: Context, quitCallback: () -> Unit,  cancelCallback: () -> Unit) : Dialog(context) {

    val binding = DialogRewardBinding.inflate(LayoutInflater.from(context))

    init {
        LanguageUtil.setLocale(context)
        setContentView(binding.root)
        // With both flags off, back presses and outside touches do nothing, so the user can leave
        // only through one of the two buttons and the caller always hears which one was chosen.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.tvOkay.setOnClickListener {
            dismiss()
            quitCallback.invoke()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
            cancelCallback.invoke()
        }
    }
}
