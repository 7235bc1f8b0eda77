/*
 * Holds four nullable integer text size, key height and spacing values, each defaulting to zero.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

import java.io.Serializable

data class SpaceModel(
    var textSize: Int? = 0,
    var keyHeight: Int? = 0,
    var keySpaceRow : Int? = 0,
    var keySpaceColum : Int? = 0
) : Serializable
