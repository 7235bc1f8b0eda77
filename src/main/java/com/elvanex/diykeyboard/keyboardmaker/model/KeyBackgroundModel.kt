/*
 * Holds a key background's string list with opacity, darkness, shuffle count and BGType,
 * defaulting to Color; every field is nullable.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.io.Serializable

data class KeyBackgroundModel(
    var bg: List<String>? = ArrayList(),
    var bgOpacity: Int? = 0,
    var bgDarkness: Int? = 0,
    var bgShuffleCount: Int? = 0,
    var bgType: Constant.BGType? = Constant.BGType.Color
) : Serializable
