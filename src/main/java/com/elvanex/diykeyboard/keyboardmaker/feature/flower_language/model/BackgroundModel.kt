/*
 * Holds a color array, white by default. equals, hashCode and toString are overridden because a
 * data class would compare and print its IntArray by reference.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model

import android.graphics.Color

data class BackgroundModel(
    var colors: IntArray = intArrayOf(Color.WHITE)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BackgroundModel

        if (!colors.contentEquals(other.colors)) return false

        return true
    }

    override fun hashCode(): Int {
        return colors.contentHashCode()
    }

    override fun toString(): String {
        return "BackgroundModel(colors=${colors.contentToString()})"
    }
}
