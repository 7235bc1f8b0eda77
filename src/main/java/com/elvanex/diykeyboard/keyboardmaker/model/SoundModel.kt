/*
 * Holds a sound's file name, logo, saved path, and download and selection flags.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

data class SoundModel(
    var sound: String = "",
    var logo: String = "",
    var savedPath: String = "",
    var isDownload: Boolean = false,
    var isDownLoading: Boolean = false,
    var isSelected: Boolean = false
)
