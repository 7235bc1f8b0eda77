/*
 * Describes one keyboard theme as nullable asset strings plus mutable download state; Serializable
 * lets instances travel through Java serialization.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists; the generated equals also
 * compares download fields, so a changing progressCount breaks equality.
 */
data class ThemeModel(
        var id: Int = 0,
        var thumbNail: String? = "",
        var category: String? = "",
        var keybg: String? = "",
        var shiftbg: String? = "",
        var shift: String? = "",
        var deletebg: String? = "",
        var numberbg: String? = "",
        var spacebg: String? = "",
        var enterbg: String? = "",
        var bgEmo: String? = "",
        var bgNone: String? = "",
        var textcolor: String? = "",
        var background: String? = "",
        var keyfont: String? = "",
        var isDownloaded: Boolean = false,
        var isDownloading: Boolean = false,
        var downloadPath: String = "",
        var progressCount: Int = 0,
        var isFlowerLanguage: Boolean = false,
        var nameFlower: String? = ""
) : Serializable
