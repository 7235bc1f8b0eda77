/*
 * Robolectric tests, with native graphics, of the flower-language editor and its result screen.
 * openEditor reaches the editor the way a user does, from the main screen through category row 1
 * and the first theme card. It waits until the word's text and sticker 200 exist. One test types a
 * word, adds a bow and a tag, reorders the layers and exports; it checks the row in FlowerDataBase
 * and the result screen. The others cover an export that fails, and the result screen's download,
 * share, home and wallpaper actions. FailingWallpaperManager replaces the wallpaper call with one
 * that throws. Views are looked up by resource name through find().
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.activity

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.BaseApplication
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.StartTour
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.adapter.LayerAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.call_back.MyItemTouchHelperCallback
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.Sticker
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.FlowerDataBase
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.resetDatabases
import com.welvora.library.Utils.RemoteConfigHelper
import java.io.File
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlowerScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetDatabases()
        RemoteConfigHelper.getInstance().get_config_long(app, "countOpenSplash")
        BaseApplication.hashMapDataEdit.clear()   // the editor loads the lists from the assets itself
    }

    /**
     * An unknown name resolves to id 0 and finds no view; the error appears only where the result
     * is used.
     */
    private fun <V : View> View.find(name: String): V = findViewById(resources.getIdentifier(name, "id", app.packageName))
    private fun <V : View> Activity.find(name: String): V = window.decorView.find(name)

    private fun RecyclerView.item(position: Int): View {
        scrollToPosition(position)
        StartTour.idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Polls for up to ten seconds of wall-clock time, running the main looper between checks. Once
     * the deadline passes, assertTrue fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            StartTour.idle()
        }
    }

    /** Home, the Flower Language category, the first card (Rosie). */
    private fun openEditor(): EditFlowerActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartTour.idle()
        main.find<RecyclerView>("rcv_category").item(1).performClick()
        StartTour.idle()
        main.find<RecyclerView>("rcv_theme").item(0).find<View>("iv_theme_thumb").performClick()
        val editor = StartTour.next() as EditFlowerActivity
        // The editor fills its lists and stickers after it starts, so both must be present before
        // a test uses it.
        waitFor { editor.editStickerUtil.getText() != null && editor.binding.layoutEdit.getStickerById(200) != null }
        return editor
    }

    private fun EditFlowerActivity.page(tab: Int): View {
        binding.tlOptionsTitle.getTabAt(tab)!!.select()
        StartTour.idle()
        // The options pager's only child is its RecyclerView, and the page for tab i is the holder
        // at position i.
        return (binding.vpOptionsDetail.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(tab)!!.itemView
    }

    private fun EditFlowerActivity.tapLetter(c: Char) {
        // Finds the row holding the letter and the letter's index in it. For example, 'r' is in
        // row 0, "qwertyuiop", at index 3, so the tap goes to rcv_row_1, item 3.
        val row = listOf("qwertyuiop", "asdfghjkl", "zxcvbnm").indexOfFirst { c in it }
        val position = listOf("qwertyuiop", "asdfghjkl", "zxcvbnm")[row].indexOf(c)
        page(0).find<RecyclerView>("rcv_row_${row + 1}").item(position).performClick()
    }

    /**
     * Sticker ids in the order of the layout's sticker list.
     */
    private fun EditFlowerActivity.ids() = binding.layoutEdit.stickers.map { it.id }

    @Test
    fun aWordWithABowAndATagReorderedAndExportedIsStoredAndShownOnTheResultScreen() {
        val editor = openEditor()
        assertEquals(listOf("Flower", "Background", "Bow", "Tag"), (0..3).map { editor.binding.tlOptionsTitle.getTabAt(it)!!.text.toString() })
        val rows = (1..3).map { editor.page(0).find<RecyclerView>("rcv_row_$it").adapter!!.itemCount }
        assertEquals(listOf(10, 9, 7), rows)   // the 26 Rosie letters of the assets
        "roses".forEach { editor.tapLetter(it) }
        // Typing "roses" followed by one clear removes the last letter, leaving "rose".
        editor.page(0).find<View>("iv_clear").performClick()
        assertEquals("rose", editor.editStickerUtil.getText())

        editor.page(2).find<RecyclerView>("rv_options_bow").item(1).performClick()
        editor.page(3).find<RecyclerView>("rv_background_tag").item(2).performClick()
        val flowers = editor.ids().take(4)
        assertEquals(flowers + listOf(400, 200, 500), editor.ids())
        // The first four stickers are one per letter of "rose", each with an id of at least
        // 100000, unlike the fixed ids 200, 400 and 500.
        assertTrue(flowers.all { it >= 100000 })

        // the layers sheet: select the bow, drag the tag over it, move the bow up past the text, drag again
        editor.find<View>("iv_show_layer").performClick()
        StartTour.idle()
        val sheet = editor.supportFragmentManager.findFragmentByTag("BottomSheetLayer") as DialogFragment
        val layers = sheet.requireView().find<RecyclerView>("rv_layer")
        val adapter = layers.adapter as LayerAdapter
        // Moves one layer as a drag would, through the touch-helper callback, then waits for the
        // editor's stickers to change. The sheet's list, which leaves 500 out, must then match the
        // editor's order.
        val drag = { from: Int, to: Int ->
            val holders = listOf(from, to).map { layers.item(it); layers.findViewHolderForAdapterPosition(it)!! }
            val before = editor.ids()
            MyItemTouchHelperCallback(adapter).onMove(layers, holders[0], holders[1])
            waitFor { editor.ids() != before }
            StartTour.idle()
            assertEquals(editor.ids().filter { it != 500 }, adapter.listData.map { (it as Sticker).id })
        }
        // Row 4 is selected before the drags.
        layers.item(4).performClick()
        drag(5, 4)
        layers.item(5).find<View>("cv_move_to_rew").performClick()
        // Waits until the last three ids end in 200, 500, 400.
        waitFor { editor.ids().takeLast(3) == listOf(200, 500, 400) }
        drag(4, 5)
        // The final order, after the moves above.
        assertEquals(flowers + listOf(400, 500, 200), editor.ids())
        sheet.dismiss()

        editor.find<View>("tv_done").performClick()
        // The export ends by starting the result screen. peek leaves that intent in place for
        // StartTour.next().
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val stored = FlowerDataBase.getInstance(app).myFlowerDao().getAllMyFlower().single()
        // The title begins with the theme name and an underscore, and the stored file is not
        // empty.
        assertTrue(stored.title!!.startsWith("Rosie_") && File(stored.path!!).length() > 0)
        val result = StartTour.next() as ResultActivity
        assertEquals(stored.title, result.find<TextView>("tv_title").text.toString())
        waitFor { result.find<ImageView>("iv_preview").drawable != null }
    }

    @Test
    fun anExportThatCannotBeSavedClosesTheExportingDialogAndStaysInTheEditor() {
        val editor = openEditor()
        // A plain file put where the Flower_Language folder goes, so saving the picture cannot
        // succeed.
        File(app.filesDir, "Flower_Language").writeText("a file where the pictures' folder goes")
        editor.find<View>("tv_done").performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The exporting dialog shows, then closes.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        // No result screen is started, and nothing is stored.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertTrue(FlowerDataBase.getInstance(app).myFlowerDao().getAllMyFlower().isEmpty())
    }

    /** The result screen of a stored picture, as the editor's done or the flowers list opens it. */
    private fun openResult(): Pair<ResultActivity, File> {
        // Kept where the editor saves pictures, as a 30x40 red image, so the wallpaper test can
        // check size and colour.
        val picture = File(app.filesDir, "Flower_Language/Rosie_1.png").apply { parentFile!!.mkdirs() }
        picture.outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ResultActivity.startResultActivity(host, host, "Rosie_1", picture.path)
        return StartTour.next() as ResultActivity to picture
    }

    @Test
    fun downloadAsksForThePermissionThenCopiesThePictureToDownloads() {
        val (result, picture) = openResult()
        result.find<View>("iv_download").performClick()
        val request = shadowOf(result).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The grant is recorded on the shadow, then the callback is called directly, as the system
        // does after the user agrees.
        result.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Flower Language")
        // startsWith, since the toast may carry more text after the success message.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith(app.getString(R.string.save_image_successfully)) == true }
        assertTrue(picture.readBytes().contentEquals(File(folder, "Rosie_1.png").readBytes()))   // read once the copy has ended
        // a second download keeps the first
        result.find<View>("iv_download").performClick()
        // A file of the same name is kept: the second copy gets " (1)" before the extension.
        waitFor { File(folder, "Rosie_1 (1).png").exists() }
    }

    @Test
    fun aDownloadThatCannotCopyThePictureSaysItFailed() {
        val (result, picture) = openResult()
        picture.delete()   // the stored picture is gone, so the copy fails
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        result.find<View>("iv_download").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.save_image_failed) }
    }

    @Test
    fun shareHandsTheChooserAContentUriOfThePictureAndHomeGoesBackToMain() {
        val (result, picture) = openResult()
        result.find<View>("iv_share").performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The chooser's stream uri uses the content scheme and reads back the stored picture byte
        // for byte.
        assertTrue(picture.readBytes().contentEquals(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }))

        result.find<View>("iv_home").performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Home starts the main screen and finishes the result screen.
        assertTrue(result.isFinishing)
    }

    @Test
    fun setAsWallpaperHandsThePictureToTheWallpaperManagerAndReachesTheCongratulation() {
        val (result, _) = openResult()
        result.find<View>("tv_set_wallpaper").performClick()
        StartTour.idle()
        val sheet = result.supportFragmentManager.findFragmentByTag("setWallpaperDialog") as DialogFragment
        sheet.requireView().find<View>("tv_home").performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        // The bitmap handed over for the system wallpaper is the stored 30x40 red picture,
        // unchanged.
        assertEquals(listOf(30, 40, Color.RED), listOf(wallpaper.width, wallpaper.height, wallpaper.getPixel(0, 0)))
        val congratulation = StartTour.next() as CongratulationActivity
        congratulation.find<View>("tv_explore").performClick()
        // Explore on the congratulation screen leads back to main.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(shadows = [FailingWallpaperManager::class])
    fun aWallpaperThatCannotBeSetStaysOnTheResultScreen() {
        val (result, _) = openResult()
        result.find<View>("tv_set_wallpaper").performClick()
        StartTour.idle()
        (result.supportFragmentManager.findFragmentByTag("setWallpaperDialog") as DialogFragment).requireView().find<View>("tv_both").performClick()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }   // the loading ends
        // After the failure no congratulation screen is started.
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}

/** A device's WallpaperManager when it cannot take the picture (it throws, e.g. on a null bitmap or a full disk). */
@Implements(WallpaperManager::class)
class FailingWallpaperManager : ShadowWallpaperManager() {
    /**
     * Only this four-argument setBitmap is replaced, so any call that reaches it throws
     * IOException.
     */
    @Implementation
    override fun setBitmap(image: Bitmap?, crop: Rect?, allowBackup: Boolean, which: Int): Int = throw IOException("cannot write")
}
