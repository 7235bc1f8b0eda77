/*
 * Returns four fixed sets of sixteen text emoticons, one per emoticon page, each as a new list of
 * EmojiObject.
 */
package com.elvanex.diykeyboard.keyboardmaker.views.emoji

import android.content.Context

// the text emoticons of the four pages "(^_^)", "(>‿◠)✌", "♥LOVE♥" and "✌Enter✌"
class UltilData(context: Context) {

    fun setEmojiChart1(): ArrayList<EmojiObject> = toList(
        "(^_^)", "(^o^)", "(^▽^)", "(^ω^)", "(≧▽≦)", "(*^▽^*)", "(o^▽^o)", "(^_-)",
        "(＾◡＾)", "(^∇^)", "(✿◠‿◠)", "ヽ(^o^)ノ", "(^_^;)", "(>_<)", "(T_T)", "(-_-)"
    )

    /**
     * The double backslash is a Kotlin escape, so the emoticon holds a single backslash.
     */
    fun setEmojiChart2(): ArrayList<EmojiObject> = toList(
        "(>‿◠)✌", "(⌐■_■)", "(•̀ᴗ•́)و", "ᕦ(ò_óˇ)ᕤ", "(ง'̀-'́)ง", "┌(ㆆ㉨ㆆ)ʃ", "(☞ﾟヮﾟ)☞", "☜(ﾟヮﾟ☜)",
        "¯\\_(ツ)_/¯", "(づ｡◕‿‿◕｡)づ", "ʕ•ᴥ•ʔ", "(=^･ω･^=)", "(╯°□°)╯︵ ┻━┻", "┬─┬ノ( º _ ºノ)", "(◕‿◕)", "(｡◕‿◕｡)"
    )

    fun setEmojiChart3(): ArrayList<EmojiObject> = toList(
        "♥LOVE♥", "(♥ω♥*)", "(´♡‿♡`)", "(◍•ᴗ•◍)❤", "(｡♥‿♥｡)", "♡(ӦｖӦ｡)", "(*˘︶˘*).｡*♡", "(っ˘з(˘⌣˘ )",
        "(˘³˘)♥", "❤(ɔˆз(ˆ⌣ˆc)", "(づ￣ ³￣)づ", "♡＾▽＾♡", "(灬♥ω♥灬)", "(´ε｀ )♡", "♥‿♥", "(♡°▽°♡)"
    )

    fun setEmojiChart4(): ArrayList<EmojiObject> = toList(
        "✌Enter✌", "ヾ(＾∇＾)", "(^_^)/", "(*・ω・)ﾉ", "( ´ ▽ ` )ﾉ", "(￣▽￣)ノ", "(o´▽`o)ﾉ", "＼(^o^)／",
        "(^-^)ゞ", "(-_-)zzz", "(｡•́︿•̀｡)", "(ᗒᗣᗕ)՞", "(⊙_⊙)", "(°ロ°)", "(¬_¬)", "(ʘ‿ʘ)"
    )

    /**
     * Each call builds a fresh list, so callers may change it; the path is empty because emoticons
     * are text, not asset images.
     */
    private fun toList(vararg texts: String): ArrayList<EmojiObject> =
        texts.mapTo(ArrayList()) { EmojiObject(it, "") }
}
