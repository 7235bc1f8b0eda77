/*
 * Pairs an image path with a mutable selection flag.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

data class YourPhotoModel(var imagePath: String = "", var isSelected: Boolean = false)
