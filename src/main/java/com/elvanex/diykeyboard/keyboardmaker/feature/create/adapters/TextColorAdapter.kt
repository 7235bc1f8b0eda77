/*
 * Reuses ColorAdapter for key text colours, passing lambdas that read each entry's colorBm and
 * isSelect.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters

import android.content.Context
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class TextColorAdapter(context: Context, colors: ArrayList<Constant.KeyTextColor>) :
    ColorAdapter<Constant.KeyTextColor>(context, colors, { it.colorBm }, { it.isSelect })
