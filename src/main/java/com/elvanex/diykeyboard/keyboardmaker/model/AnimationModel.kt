/*
 * Holds an animation entry's name, its image and saved paths, and flags for downloaded,
 * downloading and selected.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

data class AnimationModel(
    var anim: String? = "",
    var imagePath: String? = "",
    var savedPath: String? = "",
    var isDownloaded: Boolean = false,
    var isDownLoading: Boolean = false,
    var isSelected: Boolean = false
)
