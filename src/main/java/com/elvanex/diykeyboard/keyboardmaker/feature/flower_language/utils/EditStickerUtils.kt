/*
 * Manages the stickers of one StickerView used to build a flower-language image. The image has a
 * solid or gradient background, decoration layers with fixed ids, a text tag, and one flower
 * sticker per letter typed into that tag. Each flower's id encodes its position in the text and
 * its letter, so deleting a flower can also remove its character from the tag. Decorations are
 * loaded from assets or over the network, added or replaced, and then moved into a fixed layer
 * order. The finished view is saved as a PNG on a background coroutine, and the result is reported
 * on the main thread.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.extensions.removeCharacterAtPosition
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.DrawableSticker
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.Sticker
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.StickerView
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.TextSticker
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.BackgroundModel

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every operation acts on the wrapped stickerView. Call setUpdateEdit before the user edits, so
 * that deleted flowers are kept in step with the text tag.
 */
class EditStickerUtils(val stickerView: StickerView) {

    val context: Context = stickerView.context
    /**
     * Ids of the flower stickers added by addFlowerFromAsset. deleteId drops a single id, and
     * deleteFlower rebuilds the whole list from the view's current flower stickers.
     */
    private val listIdFlower = mutableListOf<Int>()
    /**
     * Called with the id of a deleted sticker whose id is below ID_STICKER_FLOWER, meaning a
     * decoration or the text tag. Deleted flowers are handled inside this class instead.
     */
    var onStickerRemove: ((Int) -> Unit)? = null

    fun setBackground(backgroundModel: BackgroundModel) {
        setBackgroundGradient(backgroundModel)
    }

    /**
     * A single color becomes a plain background color. Two or more colors become a gradient
     * running from the first color at the top to the last color at the bottom.
     */
    private fun setBackgroundGradient(backgroundModel: BackgroundModel) {
        val colors = backgroundModel.colors
        if (colors.size == 1) {
            stickerView.setBackgroundColor(colors[0])
        } else {
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                backgroundModel.colors
            )
            stickerView.background = gradient
        }
    }

    /**
     * Unlocks the view for editing and constrains stickers. The listener below only logs every
     * event except deletion.
     */
    fun setUpdateEdit() {
        stickerView.setLocked(false)
        stickerView.setConstrained(true)
        stickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                Log.d(TAG, "onStickerAdded: ")
            }

            override fun onStickerClicked(sticker: Sticker) {
                Log.d(TAG, "onStickerClicked: ")
            }

            // Ids at or above ID_STICKER_FLOWER are flowers, and the text position is read back
            // from the id. For example, id 100302 gives position 3, so the fourth character of the
            // tag is removed.
            override fun onStickerDeleted(sticker: Sticker) {
                //remove in text
                Log.e("zzzzz", "onStickerDeleted: ${sticker.id}")
                when {
                    sticker.id >= ID_STICKER_FLOWER -> {
                        // get position in text
                        val posInText = getPosInText(sticker.id)
                        // If there is no text tag, the text is left alone, but the id shift below
                        // still runs.
                        val textSticker = (stickerView.getStickerById(ID_STICKER_TEXT_TAG) as TextSticker?)
                        textSticker?.let {
                            textSticker.setText(
                                removeCharacterAtPosition(
                                    textSticker.text,
                                    posInText
                                )
                            )
                            textSticker.resizeText()
                            stickerView.invalidate()
                        }
                        // The utils instance and the deleted sticker are passed to
                        // ShiftIdsAfterDeletedSticker, which runs as the coroutine body on the IO
                        // dispatcher.
                        CoroutineScope(Dispatchers.IO).launch(
                            block = ShiftIdsAfterDeletedSticker(
                                this@EditStickerUtils,
                                sticker
                            )
                        )
                    }

                    else -> {
                        // Deletions of anything other than a flower are reported to the caller
                        // through onStickerRemove.
                        onStickerRemove?.invoke(sticker.id)
                    }
                }
            }

            override fun onStickerDragFinished(sticker: Sticker) {
                Log.d(TAG, "onStickerDragFinished: ")
            }

            override fun onStickerTouchedDown(sticker: Sticker) {
                Log.d(TAG, "onStickerTouchedDown: ")
            }

            override fun onStickerZoomFinished(sticker: Sticker) {
                Log.d(TAG, "onStickerZoomFinished: ")
            }

            override fun onStickerFlipped(sticker: Sticker) {
                Log.d(TAG, "onStickerFlipped: ")
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
                Log.d(TAG, "onStickerDoubleTapped: ")
            }

            override fun onStickerHideOptionIcon() {
                Log.d(TAG, "onStickerHideOptionIcon: ")
            }

            override fun onUndoDeleteSticker(stickers: List<Sticker>) {
                Log.d(TAG, "onUndoDeleteSticker: ")
            }

            override fun onUndoUpdateSticker(stickers: List<Sticker>) {
                Log.d(TAG, "onUndoUpdateSticker: ")
            }

            override fun onUndoDeleteAll() {
                Log.d(TAG, "onUndoDeleteAll: ")
            }

            override fun onReplaceSticker(sticker: Sticker) {
                Log.d(TAG, "onReplaceSticker: ")
            }
        })
    }

    /**
     * Removes the first occurrence of stickerId by value, not by index. The view itself is not
     * changed.
     */
    fun deleteId(stickerId: Int) {
        // Check if the provided ID exists in the list
        if (listIdFlower.contains(stickerId)) {
            // Remove the ID from the list
            listIdFlower.remove(stickerId)

            // Log the removal and updated list
            Log.d("zzzzz", "ID Found: $stickerId")
            Log.d("zzzzz", "listIDAfter: $listIdFlower")
        } else {
            // Log if the ID is not found
            Log.d("zzzzz", "ID not found in the list.")
        }
    }


    /**
     * Does nothing while no flower has been recorded.
     */
    fun deleteFlower() {
        if (listIdFlower.isNotEmpty()){
            Log.d("zzzzz", "==================================")
            Log.d("zzzzz", "lastIndex: ${listIdFlower.last()}")
            Log.d("zzzzz", "listIDBefore: $listIdFlower")
            // Flower ids are collected in the order of the view's sticker list, which replaces the
            // recorded list before the last of them is removed from the view.
            val newList = stickerView.stickers.filter {
                it.id >= ID_STICKER_FLOWER
            }.map {
                it.id
            }
            listIdFlower.clear()
            listIdFlower.addAll(newList)
            // The removed flower is the last flower in the view's sticker list.
            stickerView.remove(newList.last())
        }
    }

    /**
     * Only works when the text tag exists. The character is appended to the tag first, so the new
     * flower's text position is the tag's new last index.
     */
    fun addFlower(character: Char, pathFlower: String) {
        val textSticker = (stickerView.getStickerById(ID_STICKER_TEXT_TAG) as TextSticker?)
        textSticker?.let {
            textSticker.addText(character)
            textSticker.resizeText()
            // Gives 0 for 'a' through 25 for 'z'. For example, 'c' gives 2.
            val pos = ('a'..'z').toList().indexOf(character)
            // Typing 'c' after "ab" gives lastIndex 2 and letter 2, so the flower id is 100000 +
            // 200 + 2 = 100202.
            addFlowerFromAsset(textSticker.text.lastIndex, pos, pathFlower)
            Log.d("zzzzz", "listIdAdd: $listIdFlower")
        }
    }

    private fun addFlowerFromAsset(
        lastIndexText: Int,
        posChar: Int,
        pathFlower: String
    ) {
        // The asset URI prefix is stripped so that the path is relative to the asset folder. If
        // loading fails, the result is null and the toast branch runs.
        val imageDrawable =
            DrawableSticker.convertPhotoAssetToDrawable(
                context,
                pathFlower.replace("file:///android_asset/", "")
            )
        imageDrawable?.let {
            val drawableSticker = DrawableSticker(imageDrawable, pathFlower)
            // The id is recorded before the sticker is added. The flower is added at a scale of
            // 0.3.
            drawableSticker.id = getIdFlower(lastIndexText, posChar)
            listIdFlower.add(drawableSticker.id)
            stickerView.addSticker(drawableSticker, 0.3f)

            // keep the flower below every decoration layer that is present
            val listIdSticker = listOf(
                ID_STICKER_TEXT_TAG,
                ID_STICKER_TAG_BACKGROUND,
                ID_STICKER_BOW,
                ID_STICKER_POTS,
                ID_STICKER_WRAPPER
            )
            // Each moveToDownLayer call places the flower under that one layer. Because every
            // present layer is visited, the flower ends up below all of them, whatever their own
            // order.
            listIdSticker.forEach {
                if (stickerView.getIndexStickerById(it) != -1) {
                    stickerView.moveToDownLayer(drawableSticker, it)
                }
            }
        } ?: run {
            Toast.makeText(context, R.string.add_sticker_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Stacking order from top to bottom is: text tag, tag background, bow, pots, wrapper. The text
     * tag is simply brought to the front.
     */
    private fun moveToCorrectPositionLayer(id: Int) {
        //move to correct layer
        val ids = listOf(
            ID_STICKER_TEXT_TAG,
            ID_STICKER_TAG_BACKGROUND,
            ID_STICKER_BOW,
            ID_STICKER_POTS,
            ID_STICKER_WRAPPER
        )
        when (id) {
            ID_STICKER_TEXT_TAG -> {
                //text tag
                stickerView.bringToFront(id)
            }

            else -> {
                // The sticker is moved below each present layer listed before it, and the loop
                // stops at its own id. For example, the bow ends up under the text tag and the tag
                // background, but not under the pots. An id that is not in the list goes under all
                // five layers.
                for (idItem in ids) {
                    if (id == idItem) break
                    if (stickerView.getIndexStickerById(idItem) != -1) {
                        stickerView.moveToDownLayer(id, idItem)
                    }
                }
            }
        }
    }

    /**
     * The text tag is added at a scale of 0.8 with position argument 16.
     */
    fun addTextTagSticker(textSticker: TextSticker) {
        stickerView.addSticker(textSticker, 0.8f, 16)
    }

    /**
     * Any path that contains "http" anywhere is loaded online through Glide. Every other path is
     * read as an asset.
     */
    private fun replaceSticker(id: Int, pathSticker: String) {
        when {
            pathSticker.contains("http") -> {
                //online
                replaceDrawableOnlineSticker(id, pathSticker)
            }

            else -> {
                //asset
                replaceDrawableAssetSticker(id, pathSticker)
            }
        }
    }

    /**
     * Loads and adds the sticker synchronously, so the caller can fix its layer straight away.
     */
    private fun addDrawableAssetSticker(
        id: Int = -1,
        pathSticker: String,
        scaleFactor: Float = -1f,
        pos: Int = 1
    ) {
        val imageDrawable =
            DrawableSticker.convertPhotoAssetToDrawable(
                context,
                pathSticker.replace("file:///android_asset/", "")
            )
        imageDrawable?.let {
            val drawableSticker = DrawableSticker(imageDrawable, pathSticker)
            drawableSticker.id = id
            stickerView.addSticker(
                drawableSticker,
                scaleFactor,
                pos
            )
        } ?: run {
            Toast.makeText(context, R.string.add_sticker_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Glide loads the image asynchronously. The sticker is only added in onResourceReady, and a
     * failed load shows a toast.
     */
    private fun addDrawableOnlineSticker(
        id: Int = -1,
        pathSticker: String,
        scaleFactor: Float = -1f,
        pos: Int = 1
    ) {
        val requestManager = Glide.with(context)
            .asDrawable()
            .load(pathSticker)
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                val drawableSticker = DrawableSticker(resource, pathSticker)
                drawableSticker.id = id
                stickerView.addSticker(
                    drawableSticker,
                    scaleFactor,
                    pos
                )
                // The layer has to be fixed again here. The caller's own
                // moveToCorrectPositionLayer call runs before the download finishes, when this
                // sticker is not yet in the view.
                moveToCorrectPositionLayer(id)
            }

            // Nothing is released here; the drawable belongs to the sticker that has already been
            // added.
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                Toast.makeText(context, R.string.add_sticker_failed, Toast.LENGTH_SHORT).show()
            }
        }
        requestManager.into(target)
    }

    private fun replaceDrawableAssetSticker(
        id: Int = -1,
        pathSticker: String,
    ) {
        val imageDrawable =
            DrawableSticker.convertPhotoAssetToDrawable(
                context,
                pathSticker.replace("file:///android_asset/", "")
            )
        imageDrawable?.let {
            val drawableSticker = DrawableSticker(imageDrawable, pathSticker)
            drawableSticker.id = id
            // The new sticker takes over the same id, so later lookups and layer moves still find
            // it.
            stickerView.replaceStickerById(id, drawableSticker)
        } ?: run {
            Toast.makeText(context, R.string.add_sticker_failed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun replaceDrawableOnlineSticker(
        id: Int = -1,
        pathSticker: String,
    ) {
        val requestManager = Glide.with(context)
            .asDrawable()
            .load(pathSticker)
        // Loading and replacing are handed to OnlineStickerTarget, which receives the path, the id
        // and this instance.
        requestManager.into(OnlineStickerTarget(pathSticker, id, this))
    }

    /**
     * save function
     */
    fun saveImage(
        type: String,
        onFinishSave: (Boolean, String) -> Unit
    ) {
        // Rendering, compressing and writing all run on the IO dispatcher. The callback is always
        // invoked on the main thread, through a child coroutine.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                val bitmap = stickerView.createBitmap()
                // The folder lives in app-private storage and is created on first save.
                val rootFile = File(context.filesDir, "Flower_Language")
                if (!rootFile.exists()) {
                    rootFile.mkdir()
                }
                // The name combines type and the current time in milliseconds, for example
                // "tag_1700000000000.png", so separate saves do not overwrite each other.
                val file = File(rootFile, "${type}_${System.currentTimeMillis()}.png")
                // use closes the stream even if compress throws. PNG is lossless, so the quality
                // value of 100 has no effect.
                FileOutputStream(file).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                }

                Log.d(TAG, "save_image_successfully: ")
                // On success, ReportSavedImage receives the callback and the saved file.
                launch(Dispatchers.Main, block = ReportSavedImage(onFinishSave, file))
            } catch (e: Exception) {
                // Any failure while rendering or writing is reported as false with an empty path.
                launch(Dispatchers.Main) { onFinishSave.invoke(false, "") }
            }
        }
    }

    /**
     * edit function
     */

    fun removeSticker(id: Int) {
        stickerView.remove(id)
    }

    /**
     * When there is no text tag, only a redraw happens.
     */
    fun changeColorTextTag(color: Int) {
        val textSticker = (stickerView.getStickerById(ID_STICKER_TEXT_TAG) as TextSticker?)
        textSticker?.setTextColor(color)
        stickerView.invalidate()
    }

    /**
     * font is a font resource id, resolved with the context that is passed in rather than the
     * view's context.
     */
    fun changeFontTextTag(context: Context, font: Int) {
        val textSticker = (stickerView.getStickerById(ID_STICKER_TEXT_TAG) as TextSticker?)
        textSticker?.setTypeface(ResourcesCompat.getFont(context, font))
        stickerView.invalidate()
    }

    /**
     * A sticker is added only when no sticker with this id exists. Otherwise its image is
     * replaced, and the existing one keeps its layer.
     */
    fun addDrawableSticker(
        id: Int = -1, pathSticker: String,
        scaleFactor: Float = 0.5f, pos: Int = 1
    ) {
        val indexInDrawableSticker = stickerView.getIndexStickerById(id)
        //add if sticker is not available
        if (indexInDrawableSticker == -1) {
            when {
                pathSticker.contains("http") -> {
                    //online
                    addDrawableOnlineSticker(id, pathSticker, scaleFactor, pos)
                }

                else -> {
                    //asset
                    addDrawableAssetSticker(id, pathSticker, scaleFactor, pos)
                }
            }
            // For asset stickers, this orders the layer that was just added. For online stickers
            // the sticker does not exist yet, so onResourceReady repeats the call once the image
            // arrives.
            moveToCorrectPositionLayer(id)
        } else {
            //replace
            replaceSticker(id, pathSticker)
        }
    }

    /**
     * Returns null when no text tag has been added.
     */
    fun getText(): String? {
        // get text sticker
        val textSticker = (stickerView.getStickerById(ID_STICKER_TEXT_TAG) as TextSticker?)
        return textSticker?.text
    }


    companion object {
        private const val TAG = "EditStickerUtil"

        /**
         * Flower ids start far above the decoration ids (100 to 500), so the check `id >=
         * ID_STICKER_FLOWER` tells flowers apart from decorations.
         */
        const val ID_STICKER_FLOWER = 100000
        const val ID_STICKER_TEXT_TAG = 500
        const val ID_STICKER_TAG_BACKGROUND = 200
        const val ID_STICKER_BOW = 400
        const val ID_STICKER_POTS = 300
        const val ID_STICKER_WRAPPER = 100

        /**
         * Undoes getIdFlower for the text position. For example, (100302 % 100000) / 100 = 3.
         */
        fun getPosInText(idDrawableFlower: Int): Int {
            return (idDrawableFlower % ID_STICKER_FLOWER) / 100
        }

        /**
         * Undoes getIdFlower for the letter. For example, 100302 gives 302 % 100 = 2, which is
         * 'c'.
         */
        fun getPosInAlphabet(idDrawableFlower: Int): Int {
            return (idDrawableFlower % ID_STICKER_FLOWER) % 100
        }

        /**
         * Gives the id of the same letter one text position earlier. For example, 100302 becomes
         * 100202.
         */
        fun getDownIdFlower(idDrawableFlower: Int): Int {
            return idDrawableFlower - 100
        }

        /**
         * Packs the text position into the hundreds and the letter index into the last two digits
         * above ID_STICKER_FLOWER. For example, position 3 and letter 2 give 100302.
         */
        fun getIdFlower(posInText: Int, posInAlphabet: Int) =
            (ID_STICKER_FLOWER + (posInText * 100) + posInAlphabet)
    }
}
