/*
 * Lets the user style keyboard keys with a text colour list, a key colour list, a non-key colour
 * list, and opacity and corner-radius seek bars. initView copies the current colours from
 * CreateThemeActivity.keyModel and marks the matching list entries. viewListener then wires the
 * adapters, the border/fill tabs and the seek bars. Each colour pick and slider move goes out
 * through a nullable static callback in the companion, so it is lost if no receiver has assigned
 * that callback. Two border/fill flags decide which stored colour a list highlights and which
 * callback a pick reaches.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseFragment
import com.elvanex.diykeyboard.keyboardmaker.databinding.FragmentKeyBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.onSeekChangeListener
import com.elvanex.diykeyboard.keyboardmaker.feature.create.CreateThemeActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.KeyColorAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.NonKeyColorAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.TextColorAdapter
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class KeyFragment : BaseFragment<FragmentKeyBinding>() {

    /**
     * These callbacks live in the companion, so they are shared by every instance of the fragment
     * and stay referenced until something reassigns them.
     */
    companion object {
        var setTextColorCallBack: ((String) -> Unit)? = null
        var setKeyBorderColorCallBack: ((String) -> Unit)? = null
        var setKeyFillColorCallBack: ((String) -> Unit)? = null
        var setNonBorderColorCallBack: ((String) -> Unit)? = null
        var setNonFillColorCallBack: ((String) -> Unit)? = null
        var setOpacityCallBack: ((opacity: Int) -> Unit)? = null
        var setCornerRadiusCallBack: ((cornerRadius: Int) -> Unit)? = null

    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentKeyBinding {
        return FragmentKeyBinding.inflate(inflater, container, false)
    }

    /**
     * The adapter is built lazily over this list instance, and initView refills the list in place
     * rather than replacing it.
     */
    var listColor = ArrayList<Constant.KeyTextColor>()
    private val colorAdapter by lazy {
        TextColorAdapter(requireContext(), listColor)
    }

    var listKeyColor = ArrayList<Constant.KeyboardColor>()
    private val colorkeyAdapter by lazy {
        KeyColorAdapter(requireContext(), listKeyColor)
    }

    var listNoneKeyColor = ArrayList<Constant.NonKeyColor>()
    private val colorNonKeyAdapter by lazy {
        NonKeyColorAdapter(requireContext(), listNoneKeyColor)
    }
    /**
     * When true, picks in the key list edit the border colour; when false, the fill colour. Both
     * flags start true, matching the border tabs.
     */
    private var isKeyBodercolor = true
    private var isNoneKeyBodercolor = true

    /**
     * These hold the current colours and are updated on each pick, so switching tabs re-highlights
     * the last pick without reading keyModel again.
     */
    private var keyBorderColor = ""
    private var keyFillColor = ""
    private var nonKeyBorderColor = ""
    private var nonKeyFillColor = ""

    override fun initView() {
        // A null keyModel leaves every colour field as an empty string.
        keyBorderColor = CreateThemeActivity.keyModel?.strKeyBgColor ?: ""
        keyFillColor = CreateThemeActivity.keyModel?.keyBgColor ?: ""
        nonKeyBorderColor = CreateThemeActivity.keyModel?.strNonKeyColor ?: ""
        nonKeyFillColor = CreateThemeActivity.keyModel?.bgNonKeyColor ?: ""

        listColor.clear()
        listColor.addAll(Constant.KeyTextColor.values())
        // The text colour is matched by colorString against keyModel.keyColor. The pick handler
        // reselects by colorBm instead.
        listColor.forEach { color ->
            color.isSelect = color.colorString == CreateThemeActivity.keyModel?.keyColor
        }
        binding.rcvColor.adapter = colorAdapter

        listKeyColor.clear()
        listKeyColor.addAll(Constant.KeyboardColor.values())
        // The highlighted entry depends on the tab flag that is current when initView runs.
        listKeyColor.forEach { color ->
          if (isKeyBodercolor) {
              color.isSelect = color.colorString == keyBorderColor
          } else {
              color.isSelect = color.colorString == keyFillColor
          }
        }
        binding.rcvKeyColor.adapter = colorkeyAdapter

        listNoneKeyColor.clear()
        listNoneKeyColor.addAll(Constant.NonKeyColor.values())
        listNoneKeyColor.forEach { color ->
            if (isNoneKeyBodercolor) {
                color.isSelect = color.colorString == nonKeyBorderColor
            } else {
                color.isSelect = color.colorString == nonKeyFillColor
            }
        }
        binding.rcvNonKey.adapter = colorNonKeyAdapter
        // Without a keyModel, the sliders fall back to 100 opacity and 20 corner radius.
        binding.sbOpacityKey.progress = CreateThemeActivity.keyModel?.keyOpacity ?: 100
        binding.sbCornerRadius.progress = CreateThemeActivity.keyModel?.keyCornerRadius ?: 20
    }

    override fun viewListener() {
        // The picked colorString is sent out first. Then every entry whose colorBm equals the pick
        // is marked, and the whole list is redrawn.
        colorAdapter.setColorSelectCallback {
            CreateThemeActivity.isEdited = true
            setTextColorCallBack?.invoke(it.colorString)
            listColor.forEach { color ->
                color.isSelect = color.colorBm == it.colorBm
            }
            colorAdapter.notifyDataSetChanged()
        }

        colorkeyAdapter.setColorSelectCallback { it ->
            CreateThemeActivity.isEdited = true
            // The flag routes the pick to either the border or the fill field and its callback.
            // The field is kept so a later tab switch can highlight it again.
            if (isKeyBodercolor) {
                keyBorderColor = it.colorString
                setKeyBorderColorCallBack?.invoke(it.colorString)
            } else {
                keyFillColor = it.colorString
                setKeyFillColorCallBack?.invoke(it.colorString)
            }

            listKeyColor.forEach { color ->
                color.isSelect = color.colorBm == it.colorBm
            }
            colorkeyAdapter.notifyDataSetChanged()
        }

        colorNonKeyAdapter.setColorSelectCallback {
            CreateThemeActivity.isEdited = true
            if (isNoneKeyBodercolor) {
                nonKeyBorderColor = it.colorString
                setNonBorderColorCallBack?.invoke(it.colorString)
            } else {
                nonKeyFillColor = it.colorString
                setNonFillColorCallBack?.invoke(it.colorString)
            }

            listNoneKeyColor.forEach { color ->
                color.isSelect = color.colorBm == it.colorBm
            }
            colorNonKeyAdapter.notifyDataSetChanged()
        }

        // Switching tabs restyles both tabs, flips the flag and re-highlights the colour stored
        // for that mode. It invokes no colour callback.
        binding.tvBoderKey.setOnClickListener {
            CreateThemeActivity.isEdited = true
            setSelect(binding.tvBoderKey)
            unSelect(binding.tvFillKey)
            isKeyBodercolor = true
            listKeyColor.forEach { color ->
                color.isSelect = color.colorString == keyBorderColor
            }
            colorkeyAdapter.notifyDataSetChanged()
        }

        // Same as the border tab, but it selects fill mode and highlights keyFillColor.
        binding.tvFillKey.setOnClickListener {
            unSelect(binding.tvBoderKey)
            setSelect(binding.tvFillKey)
            isKeyBodercolor = false
            listKeyColor.forEach { color ->
                color.isSelect = color.colorString == keyFillColor
            }
            colorkeyAdapter.notifyDataSetChanged()
        }

        // This handles the non-key list: it selects border mode and highlights nonKeyBorderColor.
        binding.tvBorderNon.setOnClickListener {
            setSelect(binding.tvBorderNon)
            unSelect(binding.tvFillNon)
            isNoneKeyBodercolor = true
            listNoneKeyColor.forEach { color ->
                color.isSelect = color.colorString == nonKeyBorderColor
            }
            colorNonKeyAdapter.notifyDataSetChanged()
        }

        // This selects fill mode for the non-key list and highlights nonKeyFillColor.
        binding.tvFillNon.setOnClickListener {
            unSelect(binding.tvBorderNon)
            setSelect(binding.tvFillNon)
            isNoneKeyBodercolor = false
            listNoneKeyColor.forEach { color ->
                color.isSelect = color.colorString == nonKeyFillColor
            }
            colorNonKeyAdapter.notifyDataSetChanged()
        }

        // Progress 0..100 is the percentage the theme keeps (of a corner radius of 90, of an alpha of 255)
        binding.sbCornerRadius.onSeekChangeListener { _, progress, _ ->
            CreateThemeActivity.isEdited = true
            // The raw progress is passed on unchanged, so any scaling happens in whatever code
            // assigned the callback.
            setCornerRadiusCallBack?.invoke(progress)
        }

        binding.sbOpacityKey.onSeekChangeListener { _, progress, _ ->
            CreateThemeActivity.isEdited = true
            // Like the corner radius slider, this passes the raw progress straight to the opacity
            // callback.
            setOpacityCallBack?.invoke(progress)
        }
    }

    override fun dataObservable() {

    }

    /**
     * The active tab gets the gradient background and white text, and unSelect reverses that. The
     * tab handlers always call the two as a pair.
     */
    fun setSelect(tv: TextView) {
        tv.background = requireContext().getDrawable(R.drawable.bg_c100_gradient)
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    /**
     * Removing the background and using blue text marks a tab as inactive.
     */
    fun unSelect(tv: TextView) {
        tv.background = null
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_3785FA))
    }

}
