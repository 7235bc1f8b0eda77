/*
 * Holds key and non-key colors as strings, plus corner radius and opacity, in a Serializable data
 * class.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.io.Serializable

/**
 * Key and non-key backgrounds default to COLOR_02 and the rest to COLOR_01.
 */
data class KeyModel(
    var keyBgColor: String = Constant.KeyboardColor.COLOR_02.colorString,
    var strKeyBgColor: String = Constant.KeyboardColor.COLOR_01.colorString,
    var keyColor: String = Constant.KeyboardColor.COLOR_01.colorString,
    var bgNonKeyColor: String = Constant.KeyboardColor.COLOR_02.colorString,
    var strNonKeyColor: String = Constant.KeyboardColor.COLOR_01.colorString,
    var keyCornerRadius: Int = 30,
    var keyOpacity: Int = 255
) : Serializable
