/*
 * A dialog that only inflates DialogLoadingBinding. Its initView is empty, so the layout and
 * BaseDialog decide everything it shows.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.dialog

import android.content.Context
import android.view.LayoutInflater
import com.elvanex.diykeyboard.keyboardmaker.base.BaseDialog
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogLoadingBinding

internal class LoadingDialog(context: Context) : BaseDialog<DialogLoadingBinding>(context) {

    override fun initView() {

    }

    override fun setViewBinding(inflater: LayoutInflater): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater)
    }
}
