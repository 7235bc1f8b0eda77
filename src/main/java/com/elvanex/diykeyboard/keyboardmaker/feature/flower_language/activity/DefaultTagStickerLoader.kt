/*
 * Runs as a suspend function over a scope the caller supplies. Three async jobs each read the same
 * option list on their own, and the main-thread block waits for all three before it touches the
 * activity's textSticker and editStickerUtil. Missing data gives null at each step rather than a
 * failure. Only the text sticker setup is skipped when the font or color is absent.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.activity

import android.text.Layout
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.ConstantsEmoji
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.OptionEditModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.TagModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils.EditStickerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

// Looks up the default background, font and color of the tag option in parallel, then applies them on the main thread.
internal class DefaultTagStickerLoader(
    private val listOption: List<OptionEditModel>,
    private val activity: EditFlowerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val time = System.currentTimeMillis()
        val findBackgroundPath = scope.async {
            // The tag option is matched by TagModel's fully qualified class name; with no match,
            // all three lookups return null.
            val tagOption = listOption.find { it.option == TagModel::class.java.name }
            val background =
                tagOption?.listDetail?.find { it is TagModel && it.listBackground != null } as? TagModel
            background?.listBackground?.getOrNull(0)
        }

        val findFont = scope.async {
            val tagOption = listOption.find { it.option == TagModel::class.java.name }
            val font = tagOption?.listDetail?.find { it is TagModel && it.listFont != null } as? TagModel
            font?.listFont?.getOrNull(0)
        }

        val findColor = scope.async {
            val tagOption = listOption.find { it.option == TagModel::class.java.name }
            val color = tagOption?.listDetail?.find { it is TagModel && it.listColor != null } as? TagModel
            color?.listColor?.getOrNull(0)
        }

        // Awaiting here suspends the main-thread coroutine rather than blocking it, and
        // withContext returns only after both of its child launches finish.
        withContext(Dispatchers.Main) {
            val backgroundSticker = findBackgroundPath.await()
            val fontSticker = findFont.await()
            val colorSticker = findColor.await()

            launch(block = AddTagBackgroundSticker(backgroundSticker, activity))
            launch {
                // The background launch runs with whatever backgroundSticker holds, null included,
                // but the text sticker is added only when both font and color were found.
                if (fontSticker != null && colorSticker != null) {
                    activity.textSticker.apply {
                        this.setTextColor(colorSticker)
                        this.setId(EditStickerUtils.ID_STICKER_TEXT_TAG)
                        this.setTextCheckAlign(ConstantsEmoji.TEXT_CENTER)
                        this.setTextAlign(Layout.Alignment.ALIGN_CENTER)
                        this.idTypeFace = fontSticker
                        // fontSticker is used as a font resource id, resolved through the
                        // activity.
                        this.typeface = ResourcesCompat.getFont(activity, fontSticker)
                        this.resizeText()
                    }
                    activity.editStickerUtil.addTextTagSticker(activity.textSticker)
                }
            }
            yield()   // the two launches above are queued on the main thread: they run before the loading goes
            activity.dismissLoading()
        }
        // The elapsed milliseconds cover both the lookups and the main-thread work, because
        // withContext waited for its children.
        Log.d("zzzzz", (System.currentTimeMillis() - time).toString())
    }
}
