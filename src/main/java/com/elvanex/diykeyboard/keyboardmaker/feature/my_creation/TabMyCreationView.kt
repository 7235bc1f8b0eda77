/*
 * Two-tab header for the creations screen. Taps report index 0 or 1 through onTabClick and do not
 * change the highlight themselves. selectTab does that, colouring the chosen label and showing its
 * underline.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.my_creation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.LayoutTabMyCreationBinding

class TabMyCreationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = LayoutTabMyCreationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * While this is unset, taps do nothing.
     */
    var onTabClick: ((Int) -> Unit)? = null

    init {
        binding.llKeyboard.setOnClickListener { onTabClick?.invoke(0) }
        binding.llFlower.setOnClickListener { onTabClick?.invoke(1) }
        // Starts with the keyboard tab highlighted, matching the pager's first page.
        selectTab(0)
    }

    fun selectTab(position: Int) {
        val selected = ContextCompat.getColor(context, R.color.color_0A80FF)
        val unselected = ContextCompat.getColor(context, R.color.color_A0A5B1)
        binding.tvKeyboard.setTextColor(if (position == 0) selected else unselected)
        binding.tvFlower.setTextColor(if (position == 1) selected else unselected)
        // INVISIBLE keeps the indicator's space, so the layout does not shift. A position other
        // than 0 or 1 leaves both tabs unselected.
        binding.selectViewKeyboard.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        binding.selectViewFlower.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
    }
}
