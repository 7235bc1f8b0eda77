package com.elvanex.diykeyboard.keyboardmaker.views.emoji

/**
 * A fun interface, so callers can pass a lambda.
 */
fun interface EmojiClickCallback {
    // url: the asset path of the emoji image; groupName: its asset folder
    fun onEmojiClick(url: String?, groupName: String?)
}
