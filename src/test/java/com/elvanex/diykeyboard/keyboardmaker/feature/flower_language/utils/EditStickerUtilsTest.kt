/*
 * Drives the flower-sticker editor on a real StickerView inside a Robolectric activity, with
 * native graphics so drawn pixels and the saved PNG can be compared. Each test first builds the
 * editor's base layers: the tag picture with id 200 and the empty text with id 500. It then taps
 * letters, and each tap adds one flower sticker and one letter to the text. Background work is
 * awaited by waitFor, which keeps draining the main looper. The layer tests wire LayerAdapter,
 * MyItemTouchHelperCallback and BottomSheetLayer to the same view.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Layout
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.adapter.LayerAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.adapter.OptionAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.bottom_sheet.BottomSheetLayer
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.call_back.MyItemTouchHelperCallback
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.ConstantsEmoji
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.DrawableSticker
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.Sticker
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.StickerView
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.TextSticker
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.data_flower.DataFlowerLanguage
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.dialog.LimitCharacterDialog
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.BackgroundModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.FlowerModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.OptionEditModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils.EditStickerUtils.Companion.getIdFlower
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_holder.OptionFlowerViewHolder
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import catalogue.CatalogueServer
import java.io.File
import java.util.Collections
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditStickerUtilsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Gives the view a fixed 600 by 800 size; the export test expects the saved picture at exactly
     * this size.
     */
    private val view = StickerView(activity).laidOut()
    private val utils = EditStickerUtils(view)
    private val asset = "file:///android_asset/data"

    /** The editor as EditFlowerActivity sets it up: the tag background (200) and the empty tag text (500). */
    private fun setUpEditor() {
        utils.setUpdateEdit()
        utils.addDrawableSticker(200, "$asset/tag/tag_1.png", 0.8f, 16)
        utils.addTextTagSticker(TextSticker(activity, null, "").apply {
            setTextColor(Color.BLACK)
            setId(500)
            setTextCheckAlign(ConstantsEmoji.TEXT_CENTER)
            setTextAlign(Layout.Alignment.ALIGN_CENTER)
            idTypeFace = R.font.inter_medium_500
            typeface = ResourcesCompat.getFont(activity, R.font.inter_medium_500)
            resizeText()
        })
    }

    // a flower tap as EditFlowerActivity handles it
    private fun tapFlower(c: Char) {
        // Position in keyboard order, counted from 1: 'q' gives 1 and 'r' gives 4, so an 'r' uses
        // Rosie_4. A character not in the string gives 0.
        val n = "qwertyuiopasdfghjklzxcvbnm".indexOf(c) + 1
        // Fifty letters is the cap: the 51st tap adds nothing and opens the limit dialog instead.
        if (utils.getText()!!.length < 50) utils.addFlower(c, "$asset/flower/Rosie/Rosie_$n.png")
        else LimitCharacterDialog(activity).show()
    }

    /**
     * Measures with EXACTLY specs and lays the view out at the same size, so it has real bounds
     * without being attached to a window; apply returns the view for chaining.
     */
    private fun <V : View> V.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 600, 800)
    }

    /**
     * Sticker ids in the view's list order, which the tests use to check layering.
     */
    private fun ids() = view.stickers.map { it.id }

    /**
     * Polls until done is true, running main-looper tasks each round so that results posted by
     * background work are handled; fails after ten seconds.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun lettersAddOneFlowerEachBelowTheTagAndSpellTheWord() {
        setUpEditor()
        "rose".forEach { tapFlower(it) }
        assertEquals("rose", utils.getText())
        // flowers in the order of the word (id: position in the text and in the alphabet), under the tag
        assertEquals(listOf(getIdFlower(0, 17), getIdFlower(1, 14), getIdFlower(2, 18), getIdFlower(3, 4), 200, 500), ids())
        // The image follows the letter's keyboard position, not its alphabet index: for 'r' the id
        // holds 17 but the file is Rosie_4.
        assertEquals("$asset/flower/Rosie/Rosie_4.png", (view.stickers[0] as DrawableSticker).drawablePath)
    }

    @Test
    fun deletingAFlowerTakesItsLetterOut() {
        setUpEditor()
        "rose".forEach { tapFlower(it) }
        // Removes the last flower and its letter, the 'e'.
        utils.deleteFlower()
        assertEquals("ros", utils.getText())
        // a flower deleted with its icon: its letter goes, the later flowers move down one place
        view.remove(getIdFlower(1, 14))
        assertEquals("rs", utils.getText())
        // The renumbering arrives later, so it is polled: 's' moves from position 2 to 1 and keeps
        // alphabet index 18.
        waitFor { ids().take(2) == listOf(getIdFlower(0, 17), getIdFlower(1, 18)) }
        // Now removes the 's', leaving only the 'r' under the tag and text.
        utils.deleteFlower()
        assertEquals("r", utils.getText())
        assertEquals(listOf(getIdFlower(0, 17), 200, 500), ids())
    }

    @Test
    fun theFiftyFirstLetterShowsTheLimitDialog() {
        setUpEditor()
        // Cycles the alphabet: a to z, then a to x, fifty letters in all.
        repeat(50) { tapFlower('a' + it % 26) }
        assertEquals(50, utils.getText()!!.length)
        // Each flower id differs by its position part, so fifty distinct ids remain once the tag
        // and text are taken off.
        assertEquals(50, ids().distinct().size - 2)
        tapFlower('z')
        // The refused tap added no sticker: there are still fifty flowers plus the tag and text.
        assertEquals(52, view.stickers.size)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The OK button closes the limit dialog.
        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aBowIsAddedUnderTheTagReplacedAndRemoved() {
        setUpEditor()
        val removed = mutableListOf<Int>()
        utils.onStickerRemove = { removed.add(it) }
        // The bow goes to the start of the list, before the tag and text, just as the flowers do.
        utils.addDrawableSticker(400, "$asset/bow/bow_1.png", 0.35f)
        assertEquals(listOf(400, 200, 500), ids())
        // Adding with an id that is already present replaces that sticker in place rather than
        // adding a second one.
        utils.addDrawableSticker(400, "$asset/bow/bow_2.png", 0.35f)
        assertEquals(listOf(400, 200, 500), ids())
        assertEquals("$asset/bow/bow_2.png", (view.getStickerById(400) as DrawableSticker).drawablePath)
        utils.removeSticker(400)
        assertEquals(listOf(200, 500), ids())
        // Only the explicit removal was reported; the replacement above did not trigger the
        // callback.
        assertEquals(listOf(400), removed)
    }

    @Test
    fun theExportHasThePictureSizeAndBackgroundWithoutTheSelectionBorder() {
        setUpEditor()
        val gradient = intArrayOf(Color.parseColor("#ECCAFF"), Color.parseColor("#A5ADFF"))
        // Two colors give a GradientDrawable background, and one color gives a plain
        // ColorDrawable.
        utils.setBackground(BackgroundModel(gradient))
        assertArrayEquals(gradient, (view.background as GradientDrawable).colors)
        utils.setBackground(BackgroundModel(intArrayOf(Color.RED)))
        assertEquals(Color.RED, (view.background as ColorDrawable).color)

        // the tag text was added last and is selected: on screen its top edge is a border line
        val corners = view.getStickerById(500)!!.mappedBoundPoints
        // Midpoint of the edge between the first two mapped corners, taken at the first corner's
        // height; for upright text that is the middle of the top edge.
        val x = ((corners[0] + corners[2]) / 2).toInt()
        val y = corners[1].toInt()
        // Renders what the screen shows now, selection border included.
        val screen = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

        var saved: String? = null
        // Saving runs in the background and reports the file path through the callback, so the
        // test polls for it.
        utils.saveImage("Rosie") { isSaved, path -> if (isSaved) saved = path }
        waitFor { saved != null }
        val png = File(saved!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(listOf(600, 800), listOf(png.width, png.height))
        // The corner shows only the red background, the last one set.
        assertEquals(Color.RED, png.getPixel(0, 0))
        view.hideSelect()                          // what the picture shows there without the border
        val picture = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // The border really changes this pixel, so the comparison below is meaningful.
        assertNotEquals(screen.getPixel(x, y), picture.getPixel(x, y))
        // The saved picture matches the view drawn with no selection.
        assertEquals(picture.getPixel(x, y), png.getPixel(x, y))
    }

    @Test
    fun layersSwapAndTheLayerListDragsThroughOnItemMove() {
        setUpEditor()
        "ab".forEach { tapFlower(it) }
        // Swaps the two flowers, which come first in the list, and leaves the tag and text where
        // they are.
        view.swapLayers(0, 1)
        assertEquals(listOf(getIdFlower(1, 1), getIdFlower(0, 0), 200, 500), ids())

        // The layer list leaves out the text, so it holds b, a and the tag, in the view's order.
        val layerAdapter = LayerAdapter().apply { addList(view.stickers.filter { it.id != 500 }) }
        val moves = mutableListOf<Pair<Int, Int>>()
        layerAdapter.onItemMove = { from, to -> moves.add(from to to) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = layerAdapter
        }.laidOut()
        val holders = (0..1).map { list.findViewHolderForAdapterPosition(it) as LayerAdapter.LayerVH }
        // the 'a' at the start of the word (id 100000) shows its letter too
        assertEquals(listOf("b", "a"), holders.map { it.binding.tvCharacter.text.toString() })

        val callback = MyItemTouchHelperCallback(layerAdapter)
        // Layers can be dragged up and down only, with no swipe.
        assertEquals(
            ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0),
            callback.getMovementFlags(list, holders[0])
        )
        // onMove accepts the drag and passes the two adapter positions to onItemMove, 0 to 1 here.
        assertTrue(callback.onMove(list, holders[0], holders[1]))
        assertEquals(listOf(0 to 1), moves)
    }

    @Test
    fun aLayerDraggedOntoTheSelectedOneLeavesTheSelectionOnTheSelectedLayer() {
        setUpEditor()
        "ab".forEach { tapFlower(it) }
        val layerAdapter = LayerAdapter().apply { addList(view.stickers.filter { it.id != 500 }) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = layerAdapter
        }.laidOut()
        fun holder(position: Int) = list.findViewHolderForAdapterPosition(position) as LayerAdapter.LayerVH
        holder(1).binding.root.performClick()   // the 'b' is selected
        MyItemTouchHelperCallback(layerAdapter).onMove(list, holder(0), holder(1))   // the 'a' dragged onto it
        Collections.swap(layerAdapter.listData, 0, 1)   // as the layers sheet does
        layerAdapter.notifyDataSetChanged()
        list.laidOut()
        // After the swap the 'b' sits at position 0 and is still the only selected row; the 'a'
        // and the tag are not selected.
        assertEquals(listOf(true, false, false), (0..2).map { holder(it).binding.ivFlower.isSelected })
    }

    @Test
    fun aLayerDraggedRightAfterAnotherWasMovedUpSwapsTheLayersTheListShows() {
        setUpEditor()
        tapFlower('a')
        // Adds a bow so that the sheet's list has the three layers that holders 0 to 2 below
        // expect.
        utils.addDrawableSticker(400, "$asset/bow/bow_1.png", 0.35f)
        val sheet = BottomSheetLayer(view)
        sheet.show(activity.supportFragmentManager, "BottomSheetLayer")
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val layers = sheet.binding.rvLayer
        fun holder(position: Int) = layers.findViewHolderForAdapterPosition(position) as LayerAdapter.LayerVH
        holder(2).binding.root.performClick()   // the tag background is selected
        // Waits until all three rows show their thumbnails.
        waitFor { (0..2).all { holder(it).binding.ivFlower.drawable != null } }
        // its move-up arrow, and the bow dragged onto it before that move has reached the screen
        holder(2).binding.cvMoveToRew.performClick()
        val end = System.currentTimeMillis() + 10_000
        // Spins, without running anything, until the move-up has queued work on the main looper,
        // so the drag below lands before that work runs.
        while (looper.isIdle) assertTrue("timed out", System.currentTimeMillis() < end)
        MyItemTouchHelperCallback(layers.adapter as LayerAdapter).onMove(layers, holder(1), holder(2))
        // Gives any delayed work time to come due, then runs everything queued.
        Thread.sleep(300)
        looper.idle()
        // In the view the bow ends after the tag and text. The sheet leaves out the text but shows
        // the tag and bow in the same order, so the list and the view agree.
        assertEquals(listOf(getIdFlower(0, 0), 200, 500, 400), ids())
        assertEquals(listOf(getIdFlower(0, 0), 200, 400), (layers.adapter as LayerAdapter).listData.map { (it as Sticker).id })
    }

    @Test
    fun aBowFromTheServerGoesUnderTheTagAsAnAssetOneDoes() {
        setUpEditor()
        // A local catalogue server at Constant.SERVER serves the remote image; it is stopped in
        // finally so that a failing wait does not leave it running.
        val server = CatalogueServer.start(Constant.SERVER)
        try {
            // A URL rather than an asset: the sticker appears only after the download, hence the
            // wait.
            utils.addDrawableSticker(400, "${Constant.SERVER}/app/background/bg_peach.png", 0.35f)
            waitFor { view.getStickerById(400) != null }
        } finally {
            server.stop()
        }
        // The remote bow takes the same place as an asset one, before the tag and text.
        assertEquals(listOf(400, 200, 500), ids())
    }

    @Test
    fun theFlowerPageShowsTheLettersInKeyboardRows() {
        // the Rosie flowers of the app's own list, in the order the assets list them (Rosie_1, Rosie_10, ...)
        val flowers = DataFlowerLanguage(activity).getHashMapData()[FlowerModel::class.java.name]!!.filter { (it as FlowerModel).category == "Rosie" }
        val option = OptionEditModel(R.string.flower, FlowerModel::class.java.name).apply { listDetail.addAll(flowers) }
        var cleared = 0
        val hidden = mutableListOf<Boolean>()
        // Only the seventh and eighth callbacks are watched: one counts clear taps and the other
        // records the hide flag.
        val adapter = OptionAdapter({}, {}, {}, {}, {}, {}, { cleared++ }, { hidden.add(it) }).apply { addList(listOf(option)) }
        // The holder is created and bound by hand, with a bare FrameLayout as parent, so no
        // RecyclerView is needed.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0)) as OptionFlowerViewHolder
        adapter.onBindViewHolder(holder, 0)
        // Runs any work the bind left on the main looper before the rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = with(holder.binding) { listOf(rcvRow1, rcvRow2, rcvRow3) }
            .map { row -> (row.adapter as BaseAdapter).listData.joinToString("") { "${(it as FlowerModel).character}" } }
        assertEquals(listOf("qwertyuiop", "asdfghjkl", "zxcvbnm"), rows)
        assertEquals(View.VISIBLE, holder.binding.llContent.visibility)

        holder.binding.ivHide.performClick()
        holder.binding.ivClear.performClick()
        // Hide reported true once, and clear was called once.
        assertEquals(listOf(true), hidden)
        assertEquals(1, cleared)
    }
}
