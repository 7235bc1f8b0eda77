package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model

internal data class TagModel(
    val listColor: MutableList<Int>? = null,
    val listFont: MutableList<Int>? = null,
    val listBackground: List<String>? = null
)
