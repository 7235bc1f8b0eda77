/*
 * Pairs a theme category with an optional integer image value, which defaults to 0.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

data class HeaderModel(
    var category: Constant.ThemeCategory,
    var imagePath: Int? = 0
)
