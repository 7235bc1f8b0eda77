/*
 * Base for bottom-sheet dialogs built on a view binding and styled with the BaseDialog theme.
 * onCreateView applies the saved locale before inflating, so the subclass's binding picks up the
 * chosen language. It then sets cancelability from the constructor flag and calls initView, which
 * may use binding because it is already assigned. Once the view exists, the dialog window's
 * navigation is hidden.
 */
package com.elvanex.diykeyboard.keyboardmaker.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.extensions.hideNavigation
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil

abstract class BaseBottomSheetFragmentDialog<VB : ViewBinding>(private val cancel: Boolean) : BottomSheetDialogFragment() {
    lateinit var binding: VB
    protected abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    protected abstract fun initView()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LanguageUtil.setLocale(activity)
        binding = setViewBinding(inflater, container)
        setCancelable(cancel)
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog or its window may be null here, in which case nothing is hidden.
        dialog?.window?.hideNavigation()
    }

    override fun getTheme(): Int {
        return R.style.BaseDialog
    }

    override fun onDetach() {
        dialog?.dismiss();
        this.dismiss();
        super.onDetach()
    }
}
