/*
 * Edits the keyboard's text size, height and key spacing with four seek bars, starting from
 * CreateThemeActivity.spaceModel. Each move marks the theme edited and passes the bar's value to
 * the matching companion callback, with the spacing bars' values negated.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elvanex.diykeyboard.keyboardmaker.base.BaseFragment
import com.elvanex.diykeyboard.keyboardmaker.databinding.FragmentSpaceBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.onSeekChangeListener
import com.elvanex.diykeyboard.keyboardmaker.feature.create.CreateThemeActivity

class SpaceFragment : BaseFragment<FragmentSpaceBinding>() {

    companion object {
        /**
         * Companion fields shared by every instance; while one is null its bar only marks the
         * theme edited.
         */
        var setTextSize: ((Int) -> Unit)? = null
        var setKeyboardHeight: ((Int) -> Unit)? = null
        var setPaddingTop: ((Int) -> Unit)? = null
        var setPaddingHorizion: ((Int) -> Unit)? = null
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSpaceBinding {
        return FragmentSpaceBinding.inflate(inflater, container, false)
    }

    // The keyboard view grows each key by its padding: a spacing is a negative padding
    override fun initView() {
        // Without a spaceModel the bars start at text size 30 and zero height.
        binding.sbTextSize.progress = CreateThemeActivity.spaceModel?.textSize ?: 30
        binding.sbKbHeight.progress = CreateThemeActivity.spaceModel?.keyHeight ?: 0
        // Stored spacings are negated for the bars: a keySpaceRow of -6 shows as 6, and moving the
        // bar to 8 sends -8 to setPaddingTop.
        binding.sbSpaceRow.progress = -(CreateThemeActivity.spaceModel?.keySpaceRow ?: 0)
        binding.sbSpaceButton.progress = -(CreateThemeActivity.spaceModel?.keySpaceColum ?: 0)
    }

    override fun viewListener() {
        binding.sbTextSize.onSeekChangeListener { _, progress, _ ->
            CreateThemeActivity.isEdited = true
            setTextSize?.invoke(progress)
        }
        binding.sbKbHeight.onSeekChangeListener { _, progress, _ ->
            CreateThemeActivity.isEdited = true
            setKeyboardHeight?.invoke(progress)
        }
        binding.sbSpaceRow.onSeekChangeListener { _, progress, _ ->
            CreateThemeActivity.isEdited = true
            setPaddingTop?.invoke(-progress)
        }
        binding.sbSpaceButton.onSeekChangeListener { _, progress, _ ->
            CreateThemeActivity.isEdited = true
            setPaddingHorizion?.invoke(-progress)
        }
    }

    override fun dataObservable() {}
}
