/*
 * Base for full dialogs built on a view binding with the BaseDialog style. In onCreate the locale
 * is applied before inflating and the binding becomes the content view. Only after that does
 * initView run, so subclasses may use binding there; cancelable defaults to true.
 */
package com.elvanex.diykeyboard.keyboardmaker.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil

abstract class BaseDialog<VB : ViewBinding>(
    context: Context, private val isCancel: Boolean = true
) : Dialog(context, R.style.BaseDialog) {
    lateinit var binding: VB
    protected abstract fun setViewBinding(inflater: LayoutInflater): VB
    protected abstract fun initView()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageUtil.setLocale(context)
        val inflater = LayoutInflater.from(context)
        binding = setViewBinding(inflater)
        setCancelable(isCancel)
        setContentView(binding.root)
        initView()
    }
}
