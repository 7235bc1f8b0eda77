/*
 * Bottom navigation bar with Home and My Creation tabs plus a create button. Tapping a tab swaps
 * both icons and both text colors, so that tab shows its selected drawable and the blue color. The
 * tap then reports the tab index through onBottomClick, 0 for Home and 1 for My Creation. The
 * create button only calls onCreateClick and leaves the tab look unchanged. Home starts selected.
 */
package com.elvanex.diykeyboard.keyboardmaker.views.bottomview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.LayoutBottomviewBinding

@SuppressLint("ResourceType")
class BottomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding: LayoutBottomviewBinding? = null
    init {

        binding = LayoutBottomviewBinding.inflate(LayoutInflater.from(context),this,true).apply {
            // The starting look matches what the Home click sets, but onBottomClick is not called
            // here.
            ivHome.setImageDrawable(context.getDrawable(R.drawable.ic_home_select))
            ivKeyboard.setImageDrawable(context.getDrawable(R.drawable.ic_my_keyboard))
            tvHome.setTextColor(ContextCompat.getColor(context,R.color.color_0A80FF))
            tvKeyboard.setTextColor(ContextCompat.getColor(context,R.color.color_A0A5B1))
            ivCreateTheme.setOnClickListener {
                onCreateClick?.invoke()
            }
            llHome.setOnClickListener {
                ivHome.setImageDrawable(context.getDrawable(R.drawable.ic_home_select))
                ivKeyboard.setImageDrawable(context.getDrawable(R.drawable.ic_my_keyboard))
                tvHome.setTextColor(ContextCompat.getColor(context,R.color.color_0A80FF))
                tvKeyboard.setTextColor(ContextCompat.getColor(context,R.color.color_A0A5B1))
                onBottomClick?.invoke(0)
            }
            llMyCreation.setOnClickListener {
                ivKeyboard.setImageDrawable(context.getDrawable(R.drawable.ic_my_keyboard_select))
                ivHome.setImageDrawable(context.getDrawable(R.drawable.ic_home))
                tvKeyboard.setTextColor(ContextCompat.getColor(context,R.color.color_0A80FF))
                tvHome.setTextColor(ContextCompat.getColor(context,R.color.color_A0A5B1))
                onBottomClick?.invoke(1)
            }
        }

    }

    /**
     * Property initializers run in declaration order after the init block, so this resets to null
     * and must be assigned after construction; the click lambdas read it at tap time.
     */
    var onBottomClick : ((Int) -> Unit)? = null
    var onCreateClick : (() -> Unit)? = null
}
