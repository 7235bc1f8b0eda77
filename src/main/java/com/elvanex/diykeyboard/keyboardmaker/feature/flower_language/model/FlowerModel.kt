/*
 * Ties one character to a category and a flower path.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model

data class FlowerModel(
    val character: Char,
    val category: String,
    val pathFlower: String
)
