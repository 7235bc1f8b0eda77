/*
 * Swatch list over KeyboardColor entries, reading each entry's drawable and selection flag
 * directly.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters

import android.content.Context
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class KeyColorAdapter(context: Context, colors: ArrayList<Constant.KeyboardColor>) :
    ColorAdapter<Constant.KeyboardColor>(context, colors, { it.colorBm }, { it.isSelect })
