/*
 * Three optional lists, for colors, fonts and backgrounds; each defaults to null, not to empty.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model

data class TagModel(
    val listColor: MutableList<Int>? = null,
    val listFont: MutableList<Int>? = null,
    val listBackground: List<String>? = null
)
