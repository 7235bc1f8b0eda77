/*
 * A dialog that only inflates DialogExportingBinding. Its initView sets nothing up, so what it
 * shows comes from the layout and BaseDialog.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.dialog

import android.content.Context
import android.view.LayoutInflater
import com.elvanex.diykeyboard.keyboardmaker.base.BaseDialog
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogExportingBinding

internal class ExportingDialog(context: Context) : BaseDialog<DialogExportingBinding>(context) {

    override fun initView() {

    }

    override fun setViewBinding(inflater: LayoutInflater): DialogExportingBinding {
        return DialogExportingBinding.inflate(inflater)
    }
}
