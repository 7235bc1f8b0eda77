package com.elvanex.diykeyboard.keyboardmaker.views.emoji

// name: the asset file name (emoji_<hex>[_<hex>].png) or a text emoticon; path: the asset path
class EmojiObject(val name: String, val path: String)
