/*
 * Robolectric tests, with native graphics, of the theme creator. Each test opens
 * CreateThemeActivity and switches among its tool tabs, numbered 0 to 5: background, key, font,
 * spacing, animation and sound. After changing a control, a test checks up to three things in
 * turn. These are the pixels or paints the keyboard preview shows, the background file kept in the
 * activity's static backgroundModel, and the ThemeCreatedModel the preview button writes as JSON
 * to shared preferences. Drawing is captured by handing the view's onDraw a recording Canvas.
 * Catalogue pictures, animations and sounds come from the catalogue rule. The last tests follow a
 * theme from the main screen through preview and save, into the database and the keyboard service,
 * then through editing and the quit confirmation.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.inputmethodservice.KeyboardView
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.CatalogueServerRule
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.StartTour
import com.elvanex.diykeyboard.keyboardmaker.database.KeyDataBase
import com.elvanex.diykeyboard.keyboardmaker.dialog.DialogConfirm
import com.elvanex.diykeyboard.keyboardmaker.enableKeyboard
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.AnimationFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.BackgroundFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.FontsFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.KeyFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.SoundFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.SpaceFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.SuggestBgAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.YourPhotoBgAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.success.SuccessActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.testkeyboard.PreviewKeyboardActivity
import com.elvanex.diykeyboard.keyboardmaker.model.KeyModel
import com.elvanex.diykeyboard.keyboardmaker.model.YourPhotoModel
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import com.elvanex.diykeyboard.keyboardmaker.resetDatabases
import com.elvanex.diykeyboard.keyboardmaker.service.MyKeyboardFontService
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.BGType
import com.elvanex.diykeyboard.keyboardmaker.views.MyKeyboardView
import com.elvanex.diykeyboard.keyboardmaker.waitFor
import com.elvanex.diykeyboard.keyboardmaker.extensions.createLinearGradientBitmap
import com.google.gson.Gson
import com.welvora.library.Utils.RemoteConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateThemeTest {
    /**
     * JUnit needs a public field or getter for a rule, so the annotation targets the Kotlin
     * property's getter.
     */
    @get:Rule val catalogue = CatalogueServerRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter property, so the DAO is fetched on each access rather than once when the test class
     * is built.
     */
    private val themes get() = KeyDataBase.createDataBase(app).themeDao()
    private lateinit var creator: CreateThemeActivity
    /**
     * Read through creator each time, so it follows whichever activity open() built last.
     */
    private val preview get() = creator.binding.keyboardview

    // the sample theme is in the database, as the splash leaves it; the creator opens by itself, as when the system brings it back
    @Before
    fun setUp() {
        resetDatabases()
        enableKeyboard()
        RemoteConfigHelper.getInstance().get_config_long(app, "countOpenSplash")
        themes.addTheme(Constant.defaultTheme)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(intent: Intent = Intent(app, CreateThemeActivity::class.java)) {
        creator = Robolectric.buildActivity(CreateThemeActivity::class.java, intent).setup().get()
        // The background is applied after setup returns. Every test therefore waits until the
        // preview shows a bitmap background before touching it.
        waitFor("the theme's background") { backgroundPixel() != null }
    }

    // a tap on a tool tab; its page
    private inline fun <reified T : Fragment> tab(index: Int): T {
        creator.findViewById<RecyclerView>(R.id.rcv_tool).tap(index)
        // One second of main-looper time lets the tab switch and its fragment transaction finish.
        // single() then fails if the page is missing or present twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return creator.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun RecyclerView.item(position: Int): View {
        scrollToPosition(position)
        idle()
        // The !! fails if the row is still not laid out after scrolling and idling.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.tap(position: Int) {
        item(position).performClick()
        idle()
    }

    private fun RecyclerView.waitForItems(count: Int) = waitFor("$count items") { adapter!!.itemCount == count }

    // a picture of one colour in the phone's gallery, chosen in the picker the tap on the list's add button opened
    private fun pickPhoto(list: RecyclerView, name: String, color: Int) {
        val file = File(app.filesDir, "$name.png")
        // An 8x8 PNG of one colour, so every pixel, the centre included, has that colour.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.parse("content://media/external/images/media/$name")
        // The shadow content resolver answers openInputStream on this uri with the file, so the
        // creator reads it as it would a gallery picture.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Position 0 of these photo lists is the add button; the shuffle test's count of six
        // includes it.
        list.tap(0)
        val request = shadowOf(creator).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // The tap must have started a GET_CONTENT request for a result. It is answered with the
        // uri as the intent's data, the form a picker returns.
        shadowOf(creator).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    private fun pixel(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    /**
     * Null while the preview's background is not yet a BitmapDrawable, which is the state open()
     * waits out.
     */
    private fun backgroundPixel() = (preview.background as? BitmapDrawable)?.bitmap?.let(::pixel)
    private fun filePixel(path: String) = BitmapFactory.decodeFile(path)?.let(::pixel)

    // the picture the preview shows, once the creator has kept it as the theme's background (a PNG file: colours within 2)
    private fun kept() = waitFor("the picture kept") {
        val file = CreateThemeActivity.backgroundModel?.bg?.singleOrNull()?.let(::filePixel)
        val shown = backgroundPixel()
        // Compares the alpha, red, green and blue bytes (shifts 24, 16, 8 and 0), each within 2,
        // because the PNG on disk and the shown bitmap can differ by rounding. For example, a red
        // of 0x78 in the file against 0x7A on screen passes.
        file != null && shown != null && listOf(24, 16, 8, 0).all { abs((file shr it and 255) - (shown shr it and 255)) <= 2 }
    }

    // what the keyboard view paints: the label paints, the keys' shapes (filled, in order) and outline colours
    private class Shape(val rect: RectF, val corner: Float, val color: Int)
    /**
     * Records the drawing calls instead of painting them. drawBitmap does nothing, so bitmaps
     * drawn by the view are left out of the record.
     */
    private class Drawn : Canvas() {
        /**
         * Keyed by label text, so a label drawn more than once keeps only its last paint.
         */
        val labels = HashMap<String, Paint>()
        val fills = mutableListOf<Shape>()
        val strokes = mutableListOf<Int>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { labels[text] = paint }
        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
            // The rect is copied, so a later change to a shared rect cannot alter what was
            // recorded. Fills keep their draw order, so fills.first() is the first key drawn.
            if (paint.style == Paint.Style.FILL) fills += Shape(RectF(rect), rx, paint.color) else strokes += paint.color
        }
        override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {}
    }

    private fun MyKeyboardView.drawn() = Drawn().also { onDraw(it) }

    // the theme the preview button stores, for the keyboard and for the save
    private fun saved(): ThemeCreatedModel {
        // The click stores the theme JSON under CREATE_THEME_ID and also starts the preview
        // screen; only the stored JSON is read back here.
        creator.binding.btnPreview.performClick()
        idle()
        return Gson().fromJson(SharePrefUtils.getString(app, "CREATE_THEME_ID"), ThemeCreatedModel::class.java)
    }

    @Test
    fun aPhotoFromThePickerBecomesTheBackground() {
        open()
        val page = tab<BackgroundFragment>(0)
        pickPhoto(page.binding.rcvYourPhoto, "beach", Color.rgb(200, 100, 0))
        // Row 1 is the new photo just after the add button; its loading view hides once the
        // thumbnail is ready.
        waitFor("the photo's thumbnail") { page.binding.rcvYourPhoto.item(1).findViewById<View>(R.id.loading_view).visibility == View.GONE }
        page.binding.rcvYourPhoto.tap(1)
        assertEquals(Color.rgb(200, 100, 0), backgroundPixel())
        kept()
        // Choosing the picked photo records its type as YourPhoto in the saved model.
        assertEquals(BGType.YourPhoto, saved().backGround?.bgType)
    }

    @Test
    fun aSuggestedBackgroundComesFromTheServerInFullSize() {
        open()
        val list = tab<BackgroundFragment>(0).binding.rcvSuggest
        // The list must hold the four catalogue items before a row is tapped.
        list.waitForItems(4)
        list.tap(1)  // bg_mint.png
        // The tap starts a separate full-size download, and the kept file's name ends with the
        // catalogue file's name.
        waitFor("the full picture") { CreateThemeActivity.backgroundModel?.bg?.singleOrNull()?.endsWith("bg_mint.png") == true }
        kept()
        assertEquals(Color.rgb(0x98, 0xFF, 0x98), backgroundPixel())
        val theme = saved()
        assertEquals(BGType.Suggested, theme.backGround?.bgType)
        assertEquals(96, BitmapFactory.decodeFile(theme.backGround!!.bg!!.single()).width)  // not the list's 24
    }

    @Test
    fun aGradientWithItsOpacityAndDarkness() {
        open()
        val page = tab<BackgroundFragment>(0)
        page.binding.rcvColorBg.tap(2)
        val gradient = createLinearGradientBitmap(Constant.GradientColorBackground.BG03, 512, 512)
        // Position 2 of the colour list is gradient BG03. Rendering it at 512x512 with the same
        // helper lets sameAs compare every pixel.
        assertTrue((preview.background as BitmapDrawable).bitmap.sameAs(gradient))
        kept()
        page.binding.sbOpacity.progress = 40
        // Opacity 40 gives an alpha of 255 * 40 / 100 = 102.
        assertEquals(102, Color.alpha(backgroundPixel()!!))
        kept()
        page.binding.sbDarkness.progress = 60  // takes 30% off each colour
        // A darkness of 60 takes about 76 (30% of 255) off each channel; the check allows 2 either
        // way.
        assertEquals(Color.red(pixel(gradient)) - 76f, Color.red(backgroundPixel()!!).toFloat(), 2f)
        // Darkness leaves the alpha set by the opacity at 102.
        assertEquals(102, Color.alpha(backgroundPixel()!!))
        kept()
        page.binding.sbOpacity.progress = 50  // the darkness stays
        assertEquals(Color.red(pixel(gradient)) - 76f, Color.red(backgroundPixel()!!).toFloat(), 2f)
        kept()
        val theme = saved()
        assertEquals(BGType.Color, theme.backGround?.bgType)
        // The saved model holds the raw slider values, not the alpha or colour change derived from
        // them.
        assertEquals(listOf(50, 60), listOf(theme.backGround?.bgOpacity, theme.backGround?.bgDarkness))
    }

    @Test
    fun aReusedRowShowsOnlyThePictureOfItsNewBackground() {
        open()
        val page = tab<BackgroundFragment>(0)
        page.binding.rcvSuggest.waitForItems(4)
        val suggested = page.binding.rcvSuggest.adapter as SuggestBgAdapter
        suggested.photos[0].imagePath += "?reused"  // not yet in the image cache
        suggested.photos[1].imagePath = "none.png"  // a picture the server lacks
        // Holders are created and bound by hand to replay a recycled row. "reused" is bound to row
        // 0, then to row 1 before row 0's picture has loaded.
        val reused = suggested.onCreateViewHolder(page.binding.rcvSuggest, 0)
        val other = suggested.onCreateViewHolder(page.binding.rcvSuggest, 0)
        suggested.onBindViewHolder(reused, 0)
        suggested.onBindViewHolder(reused, 1)  // scrolled on before the first picture came
        suggested.onBindViewHolder(other, 0)
        // A second holder bound to row 0 getting its picture shows that row 0's load has had time
        // to finish.
        waitFor("the first picture") { other.binding.ivYourPhoto.drawable != null }

        val mine = page.binding.rcvYourPhoto.adapter as YourPhotoBgAdapter
        val photo = File(app.filesDir, "beach.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // One real file and one path that does not exist, bound below at positions 1 and 2.
        mine.photos += listOf(YourPhotoModel(photo.path), YourPhotoModel(File(app.filesDir, "none.png").path))
        val reusedPhoto = mine.onCreateViewHolder(page.binding.rcvYourPhoto, 1) as YourPhotoBgAdapter.PhotoViewHolder
        val otherPhoto = mine.onCreateViewHolder(page.binding.rcvYourPhoto, 1) as YourPhotoBgAdapter.PhotoViewHolder
        mine.onBindViewHolder(reusedPhoto, 1)
        mine.onBindViewHolder(reusedPhoto, 2)
        mine.onBindViewHolder(otherPhoto, 1)
        // The loading view of reusedPhoto hides once its load of the missing file has ended.
        waitFor("the photo") { otherPhoto.binding.ivYourPhoto.drawable != null && reusedPhoto.binding.loadingView.visibility == View.GONE }
        // Neither reused holder may show a picture, even the one that arrived late for its first
        // binding.
        assertNull(reused.binding.ivYourPhoto.drawable)
        assertNull(reusedPhoto.binding.ivYourPhoto.drawable)
    }

    @Test
    fun shuffledPhotosTakeTurnsAtTheChosenIntervalUpToFive() {
        open()
        val page = tab<BackgroundFragment>(0)
        page.binding.btnShuffleBg.performClick()
        page.binding.sbShuffleRepeat.progress = 0  // one second at the least
        pickPhoto(page.binding.rcvPhotoShuffle, "red", Color.RED)
        waitFor("the first picture") { backgroundPixel() == Color.RED }
        pickPhoto(page.binding.rcvPhotoShuffle, "blue", Color.BLUE)
        // Slider progress 0 gives a 1000 ms delay between pictures.
        assertEquals(1000L, creator.timeDelay)
        waitFor("both pictures kept") { CreateThemeActivity.backgroundModel?.bg?.size == 2 && creator.listImagesShuffle.size == 2 }
        // Four one-second steps at a one-second interval; both colours must appear among the four
        // pictures shown.
        val shown = (1..4).map { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); backgroundPixel() }
        assertEquals(setOf(Color.RED, Color.BLUE), shown.toSet())
        val theme = saved()
        assertEquals(BGType.Shuffle, theme.backGround?.bgType)
        // With the slider at 0 the stored shuffle count is 1.
        assertEquals(1, theme.backGround?.bgShuffleCount)
        assertEquals(setOf(Color.RED, Color.BLUE), theme.backGround!!.bg!!.map(::filePixel).toSet())

        // Two pictures plus four more would make six. The fifth is accepted, and the sixth is
        // refused with the toast.
        listOf("a", "b", "c", "d").forEach { pickPhoto(page.binding.rcvPhotoShuffle, it, Color.GREEN) }
        assertEquals(app.getString(R.string.you_can_only_shuffle_up_to_5_image), ShadowToast.getTextOfLatestToast())
        assertEquals(6, page.binding.rcvPhotoShuffle.adapter!!.itemCount)  // the add button and five pictures
    }

    @Test
    fun keyColoursCornersAndOpacity() {
        open()
        val page = tab<KeyFragment>(1)
        page.binding.rcvColor.tap(2)  // text #FE665C
        page.binding.rcvKeyColor.tap(6)  // key border #0A84FF
        page.binding.tvFillKey.performClick()
        page.binding.rcvKeyColor.tap(4)  // key fill #69BB80
        page.binding.rcvNonKey.tap(3)  // non-key border #8C7BFF
        page.binding.tvFillNon.performClick()
        page.binding.rcvNonKey.tap(8)  // non-key fill #F15E95
        // Corner progress 50 is drawn with a radius of 45, while the saved model keeps 50.
        page.binding.sbCornerRadius.progress = 50
        page.binding.sbOpacityKey.progress = 40
        val drawn = preview.drawn()
        assertEquals(Color.parseColor("#FE665C"), drawn.labels.getValue("q").color)
        // The first fill is the first key drawn, whose label is q. The non-key fill is looked for
        // among all fills.
        val q = drawn.fills.first()
        // Opacity 40 puts alpha 102 on the key fill, and also on the non-key fill and both border
        // colours.
        assertEquals(Color.argb(102, 0x69, 0xBB, 0x80), q.color)
        assertEquals(45f, q.corner)
        assertTrue(drawn.fills.any { it.color == Color.argb(102, 0xF1, 0x5E, 0x95) })
        assertTrue(Color.argb(102, 0x0A, 0x84, 0xFF) in drawn.strokes && Color.argb(102, 0x8C, 0x7B, 0xFF) in drawn.strokes)
        assertEquals(
            KeyModel("#69BB80", "#0A84FF", "#FE665C", "#F15E95", "#8C7BFF", keyCornerRadius = 50, keyOpacity = 40),
            saved().key
        )
    }

    @Test
    fun aFontFromTheAssets() {
        open()
        val list = tab<FontsFragment>(2).binding.rcvFont
        val fonts = (0 until list.adapter!!.itemCount).map { list.item(it).findViewById<TextView>(R.id.tv_font).text.toString() }
        // Sorted, because the list's order is not what is being checked.
        assertEquals(listOf("comfortaa_bold", "dejavu_sans_mono", "inter_medium"), fonts.sorted())
        list.tap(fonts.indexOf("dejavu_sans_mono"))
        val mono = Paint().apply { typeface = Typeface.createFromAsset(app.assets, "fonts/dejavu_sans_mono.ttf") }
        val q = preview.drawn().labels.getValue("q")
        // Typefaces cannot be compared directly, so equal widths for the same text at the same
        // size stand for the same font.
        assertEquals(mono.apply { textSize = q.textSize }.measureText("qwerty"), q.measureText("qwerty"))
        assertEquals("dejavu_sans_mono.ttf", saved().keyFont)
    }

    @Test
    fun textSizeAndSpacing() {
        open()
        val page = tab<SpaceFragment>(3)
        page.binding.sbTextSize.progress = 60
        page.binding.sbSpaceRow.progress = 6
        page.binding.sbSpaceButton.progress = 4
        val drawn = preview.drawn()
        // Text size 60 reaches the label paint unchanged.
        assertEquals(60f, drawn.labels.getValue("q").textSize)
        val q = preview.keyboard.keys.first()
        val shape = drawn.fills.first().rect
        // Button spacing 4 takes 8 off the width and row spacing 6 takes 12 off the height, so
        // each value is removed on both sides of the key.
        assertEquals(listOf(q.width - 8f, q.height - 12f), listOf(shape.width(), shape.height()))
        val space = saved().space!!
        // The spacing values are stored negated: row 6 as -6 and button 4 as -4.
        assertEquals(listOf(60, -6, -4), listOf(space.textSize, space.keySpaceRow, space.keySpaceColum))
    }

    @Test
    fun anAnimationDownloadedFromTheServerPlaysOnTheKeys() {
        open()
        val list = tab<AnimationFragment>(4).binding.rcvAnim
        list.waitForItems(4)
        // Only rows 1 to 3 are checked for a thumbnail; row 0 is not.
        waitFor("the pictures") { (1..3).all { list.item(it).findViewById<ImageView>(R.id.iv_anim).drawable != null } }
        list.tap(2)  // square.json
        waitFor("the animation") { preview.lottieAnimationView.composition != null }
        val file = File(app.cacheDir, "ANIMATION_DOWNLOADED/square.json")
        // The cached file must have exactly the text of the served file.
        assertEquals(File("stubs/catalogue/data/app/KeyboardApp/Animation/square.json").readText(), file.readText())
        assertEquals(file.absolutePath, saved().keyAnimation)
    }

    @Test
    fun aSoundDownloadedFromTheServerPlaysOnTheKeys() {
        // Every media source reports a 100 ms duration with no preparation delay, so the shadowed
        // players can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        open()
        val list = tab<SoundFragment>(5).binding.rcvSound
        list.waitForItems(4)
        list.tap(3)  // tap.mp3
        val file = File(app.cacheDir, "SOUND_DOWNLOADED/tap.mp3")
        waitFor("the sound") { CreateThemeActivity.currentTheme?.keySound == file.absolutePath }
        (KeyboardView::class.java.getDeclaredMethod("getOnKeyboardActionListener").apply { isAccessible = true }
            .invoke(preview) as KeyboardView.OnKeyboardActionListener).onKey(113, intArrayOf(113))  // q, on the preview
        // Above, key code 113 (q) is sent to the preview's listener, reached by reflection.
        // Exactly one player may have been created, and it must be playing.
        assertTrue(players.single().isPlaying)
        assertEquals(file.absolutePath, saved().keySound)
    }

    @Test
    fun previewThenSaveStoresANewThemeThatTheKeyboardShows() {
        val main = StartTour.open(Intent(app, MainActivity::class.java))
        StartTour.click(main, "iv_create_theme")
        // The creator is opened with the intent the main screen actually started.
        creator = StartTour.open(shadowOf(app).nextStartedActivity) as CreateThemeActivity
        tab<KeyFragment>(1).binding.rcvColor.tap(6)  // text #0A84FF
        // Whole seconds, the finest unit in the generated name.
        val now = System.currentTimeMillis() / 1000
        creator.binding.btnPreview.performClick()
        idle()
        // Every second from before the click to after it is turned into a possible name, so the
        // test passes whichever second the save fell in. "hh" is the 12-hour clock.
        val named = (now..System.currentTimeMillis() / 1000).map { "DIY Keyboard Theme " + SimpleDateFormat("dd/MM/yyyy hh:mm:ss").format(it * 1000) }
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "UPDATE_THEME" })
        val previewScreen = shadowOf(creator).nextStartedActivityForResult.intent
        assertEquals(PreviewKeyboardActivity::class.java.name, previewScreen.component!!.className)
        val next = StartTour.open(previewScreen)
        StartTour.click(next, "btn_set_other_theme")
        val success = shadowOf(app).nextStartedActivity
        assertEquals(SuccessActivity::class.java.name, success.component!!.className)
        assertTrue(success.getBooleanExtra("IS_CREATE_THEME", false))

        // Exactly one stored theme besides the sample; single fails otherwise.
        val mine = themes.getAllTheme().single { it.name != Constant.defaultTheme.name }
        assertTrue(mine.name, mine.name in named)
        assertEquals("#0A84FF", mine.key?.keyColor)
        assertTrue(File(mine.thumbNail!!).length() > 0)
        // A fresh keyboard service builds its view from what was stored, so the label colour shows
        // that the saved theme reached the keyboard.
        val keyboard = Robolectric.setupService(MyKeyboardFontService::class.java).apply { onCreateInputView() }
        assertEquals(Color.parseColor("#0A84FF"), keyboard.binding!!.mainKeyboard.drawn().labels.getValue("q").color)
    }

    @Test
    fun editingASavedThemeUpdatesIt() {
        themes.addTheme(Constant.defaultTheme.copy(name = "Mine", key = KeyModel(keyBgColor = "#FF9501", keyCornerRadius = 50, keyOpacity = 40)))
        val before = themes.getThemeByName("Mine")!!
        open(Intent(app, CreateThemeActivity::class.java).putExtra("THEME_EDIT", before))
        // Alpha 102 from opacity 40 shows on the fill before any tab is touched, so the edit extra
        // alone loads the theme.
        assertEquals(Color.argb(102, 0xFF, 0x95, 0x01), preview.drawn().fills.first().color)
        val page = tab<KeyFragment>(1)
        assertEquals(listOf(50, 40), listOf(page.binding.sbCornerRadius.progress, page.binding.sbOpacityKey.progress))
        page.binding.rcvColor.tap(4)  // text #69BB80
        creator.binding.btnPreview.performClick()
        idle()
        val previewScreen = shadowOf(creator).nextStartedActivityForResult.intent
        assertTrue(previewScreen.getBooleanExtra("IS_EDIT_THEME", false))
        StartTour.click(StartTour.open(previewScreen), "btn_set_other_theme")

        // Still only the sample and "Mine": saving an edit replaces the theme and adds none.
        assertEquals(2, themes.getAllTheme().size)
        val after = themes.getThemeByName("Mine")!!
        assertEquals(before.id, after.id)
        // Only keyColor changes; every other key field comes through as it was.
        assertEquals(before.key!!.copy(keyColor = "#69BB80"), after.key)
    }

    @Test
    fun backAsksBeforeQuittingOnlyOnceSomethingChanged() {
        open()
        creator.binding.ivBack.performClick()
        // With nothing changed, back finishes at once without asking.
        assertTrue(creator.isFinishing)

        open()
        tab<KeyFragment>(1).binding.rcvColor.tap(3)
        creator.binding.ivBack.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogConfirm
        assertTrue(dialog.isShowing)
        // Stay closes the question and keeps the creator open; quit, asked afresh, finishes it.
        dialog.binding.tvStay.performClick()
        assertFalse(creator.isFinishing)
        creator.binding.ivBack.performClick()
        (ShadowDialog.getLatestDialog() as DialogConfirm).binding.tvQuit.performClick()
        assertTrue(creator.isFinishing)
    }
}
