/*
 * Pairs an int with an option string; equals and copy skip listDetail.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model

data class OptionEditModel(
    val nameOption: Int,
    val option: String,
) {
    val listDetail = mutableListOf<Any>()
}
