/*
 * Gives a GridLayoutManager its span sizes: (position + 1) % 5 gives indices 4, 9 and 14 two
 * spans.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import androidx.recyclerview.widget.GridLayoutManager

// Every fifth item spans two columns.
class NativeAdSpanSizeLookup internal constructor() : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if ((position + 1) % 5 == 0) 2 else 1
    }
}
