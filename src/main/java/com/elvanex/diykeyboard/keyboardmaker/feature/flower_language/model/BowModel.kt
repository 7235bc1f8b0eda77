package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model

internal data class BowModel(
    val path: String
)
