/*
 * Wraps one path string and stores nothing else.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model

data class BowModel(
    val path: String
)
