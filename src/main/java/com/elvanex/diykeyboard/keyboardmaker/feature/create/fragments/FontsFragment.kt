/*
 * Lists the bundled font assets and marks the current theme's key font as selected. It shows them
 * in a vertical list and scrolls to the selected one. A tap marks the theme as edited, sends the
 * font's file name through the static callback, and moves the selection to the tapped font.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvanex.diykeyboard.keyboardmaker.base.BaseFragment
import com.elvanex.diykeyboard.keyboardmaker.databinding.FragmentFontBinding
import com.elvanex.diykeyboard.keyboardmaker.feature.create.CreateThemeActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.FontAdapter
import com.elvanex.diykeyboard.keyboardmaker.model.FontModel

class FontsFragment :
    BaseFragment<FragmentFontBinding>() {

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFontBinding {
        return FragmentFontBinding.inflate(inflater, container, false)
    }

    companion object {
        var setFontCallback: ((String) -> Unit)? = null
    }

    /**
     * The adapter holds this same list, so selection changes made here show up once the adapter is
     * notified.
     */
    private var listFont = ArrayList<FontModel>()

    private val fontAdapter by lazy { FontAdapter(requireContext(), listFont) }


    override fun initView() {
        // If the asset listing is null, the list stays empty; .ttf and .otf files pass, except any
        // name containing brlnsr.ttf.
        requireContext().assets.list("fonts")?.forEach {
            if ((it.endsWith(".ttf") || it.endsWith(".otf")) && !it.contains("brlnsr.ttf")) {
                listFont.add(
                    FontModel(
                        it,
                        it == CreateThemeActivity.currentTheme?.keyFont
                    )
                )
            }
        }
        binding.rcvFont.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fontAdapter
            // indexOfLast picks the last entry whose name matched the theme's key font.
            listFont.indexOfLast { it.isSelect }.let { smoothScrollToPosition(it) }
        }
    }

    override fun viewListener() {
        fontAdapter.setFontClick = { data ->
            CreateThemeActivity.isEdited = true
            setFontCallback?.invoke(data.fontName)
            listFont.forEach {
                // Every entry is reassigned, so only fonts with the tapped name stay selected.
                it.isSelect = it.fontName == data.fontName
            }
            fontAdapter.notifyDataSetChanged()
        }
    }

    override fun dataObservable() {}
}
