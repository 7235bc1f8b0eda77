/*
 * Shows a single-line text view whose overflowing text scrolls endlessly as a marquee.
 */
package com.renviria.detectorapp.detectorapp.view.customview.base

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MovableText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        // -1 repeats the marquee without limit.
        marqueeRepeatLimit = -1
        // Selecting the view starts the marquee without it needing focus.
        isSelected = true
    }
}
