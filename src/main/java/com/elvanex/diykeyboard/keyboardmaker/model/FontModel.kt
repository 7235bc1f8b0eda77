/*
 * Pairs a font name with a selection flag that defaults to false.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

data class FontModel(
    var fontName: String,
    var isSelect: Boolean=false
)
