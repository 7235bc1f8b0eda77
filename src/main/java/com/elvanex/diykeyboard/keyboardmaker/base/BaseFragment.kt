/*
 * Base for fragments built on a view binding. onCreateView applies the locale and inflates the
 * binding. Once the view exists, onViewCreated calls initView, viewListener and dataObservable in
 * that order, so listeners and observers can assume views are already set up.
 */
package com.elvanex.diykeyboard.keyboardmaker.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView()
    abstract fun viewListener()
    abstract fun dataObservable()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        LanguageUtil.setLocale(requireActivity())
        // binding is lateinit, so a subclass touching it before this assignment throws.
        binding = setViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewListener()
        dataObservable()
    }
}
