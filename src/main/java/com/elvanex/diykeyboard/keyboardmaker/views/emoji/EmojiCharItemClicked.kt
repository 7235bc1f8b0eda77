/*
 * Receives the text of the emoticon tapped in an emoticon grid.
 */
package com.elvanex.diykeyboard.keyboardmaker.views.emoji

fun interface EmojiCharItemClicked {
    fun onItemClicked(symbol: String)
}
