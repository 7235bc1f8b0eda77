/*
 * Adds nothing to AppCompatSeekBar; its two-argument constructor lets layout XML inflate it.
 */
package com.elvanex.diykeyboard.keyboardmaker.views.customseekbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class MySeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)
