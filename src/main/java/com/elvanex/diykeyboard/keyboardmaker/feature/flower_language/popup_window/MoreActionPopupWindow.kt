/*
 * Shows a small popup menu with rename, share and delete rows built from the given view binding,
 * and passes each row's tap to the matching callback supplied by the caller, closing the popup
 * before that callback runs.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.popup_window

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import com.elvanex.diykeyboard.keyboardmaker.databinding.PopupMoreActionBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap

class MoreActionPopupWindow(
    private val binding: PopupMoreActionBinding,
    private val onClickRename: () -> Unit,
    private val onClickShare: () -> Unit,
    private val onClickDelete: () -> Unit,
) : PopupWindow(binding.root) {

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusability together with the non-null background, even a transparent one, lets Back or
        // a touch outside the popup dismiss it.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initClickListener()
    }

    private fun initClickListener() {
        binding.llRename.tap {
            // Each handler dismisses first, so the popup is already closed when the caller's
            // callback reacts, for example by opening a rename dialog.
            dismiss()
            onClickRename.invoke()
        }
        binding.llDelete.tap {
            dismiss()
            onClickDelete.invoke()
        }
        binding.llShare.tap {
            dismiss()
            onClickShare.invoke()

        }
    }

}
