/*
 * Swatch list over NonKeyColor entries, reading each entry's drawable and selection flag directly.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters

import android.content.Context
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class NonKeyColorAdapter(context: Context, colors: ArrayList<Constant.NonKeyColor>) :
    ColorAdapter<Constant.NonKeyColor>(context, colors, { it.colorBm }, { it.isSelect })
