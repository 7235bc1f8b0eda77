/*
 * A dialog built from DialogLimitCharacterBinding whose only behavior is the tvOk tap handler,
 * which dismisses it. Unlike the other dialogs here, it passes false to BaseDialog as a second
 * argument.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.dialog

import android.content.Context
import android.view.LayoutInflater
import com.elvanex.diykeyboard.keyboardmaker.base.BaseDialog
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogLimitCharacterBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap

internal class LimitCharacterDialog(
    context: Context,
) : BaseDialog<DialogLimitCharacterBinding>(context, false) {
    override fun initView() {
        binding.tvOk.tap { dismiss() }
    }

    override fun setViewBinding(inflater: LayoutInflater): DialogLimitCharacterBinding {
        return DialogLimitCharacterBinding.inflate(layoutInflater)
    }
}
