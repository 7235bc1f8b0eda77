/*
 * A centred confirmation dialog with two actions. Delete runs the given callback and then
 * dismisses; cancel only dismisses.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogDeleteBinding
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil

class DeleteDialog(context: Context, callback: () -> Unit) : Dialog(context) {

    /**
     * Inflated when the property is initialised, which happens before the init block runs.
     */
    private val binding = DialogDeleteBinding.inflate(LayoutInflater.from(context))

    init {
        LanguageUtil.setLocale(context)

        setContentView(binding.root)

        window?.setGravity(Gravity.CENTER)
        // With a transparent window background and a full-width, content-height layout, the
        // dialog's look comes from the inflated layout alone.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.run {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvDelete.setOnClickListener {
                // The callback runs before dismiss, while the dialog is still showing.
                callback()
                dismiss()
            }
        }

    }
}
