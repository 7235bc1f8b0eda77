/*
 * Exercises the input method MyKeyboardFontService under Robolectric: typing, shift and symbol
 * pages, the settings switches, the emoji panel, themes, the background slideshow and the key
 * sound. startKeyboard repeats the system's start-up order against a focused EditText, so
 * committed text ends up in edit. It holds the AsyncTask emoji loads, letting a test choose
 * whether they finish before or after the input view exists. Keys are pressed through the
 * KeyboardView's own action listener, and Drawn records what onDraw paints. Themes are written to
 * the package-named preferences before start-up, or followed by an UPDATE_THEME broadcast; bitmaps
 * are traced to their files through ShadowBitmap.
 */
package com.elvanex.diykeyboard.keyboardmaker.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.inputmethodservice.KeyboardView
import android.media.MediaPlayer
import android.os.Looper
import android.os.Vibrator
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.feature.setting.SettingActivity
import com.elvanex.diykeyboard.keyboardmaker.model.KeyBackgroundModel
import com.elvanex.diykeyboard.keyboardmaker.model.KeyModel
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBitmap
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowTypeface
import java.io.File
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class MyKeyboardFontServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests write theme and switch values to this file before starting the keyboard or
     * broadcasting UPDATE_THEME.
     */
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    private lateinit var service: MyKeyboardFontService
    private lateinit var edit: EditText
    /**
     * A getter, so it follows whatever binding the service holds after a new input view is made.
     */
    private val view get() = service.binding!!.mainKeyboard

    // as the system does: the service is created, input starts on a focused EditText, the input view is made
    // (and shown, here in the EditText's window); the emoji lists load in the background, here after the view
    // is made or, with emojiLoadedFirst, before
    private fun startKeyboard(emojiLoadedFirst: Boolean = false) {
        val loads = mutableListOf<Runnable>()
        // Queues each AsyncTask in loads instead of running it, so the emoji loads wait until they
        // are run explicitly.
        ShadowPausedAsyncTask.overrideExecutor { loads += it }
        // Gives the activity's window focus so the EditText can take input focus.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        edit = EditText(activity)
        screen.addView(edit)
        activity.setContentView(screen)
        edit.requestFocus()
        service = Robolectric.setupService(MyKeyboardFontService::class.java)
        val info = EditorInfo()
        (service.onCreateInputMethodInterface() as InputMethod).startInput(edit.onCreateInputConnection(info), info)
        // Runs the first held task before the input view is made; the rest run after it.
        if (emojiLoadedFirst) loads.removeAt(0).run()
        screen.addView(service.onCreateInputView())
        // Idling afterwards delivers the results the tasks posted to the main looper.
        loads.forEach { it.run() }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun press(code: Int) {
        // getOnKeyboardActionListener is protected in KeyboardView, so it is reached by
        // reflection.
        val listener = KeyboardView::class.java.getDeclaredMethod("getOnKeyboardActionListener")
            .apply { isAccessible = true }.invoke(view) as KeyboardView.OnKeyboardActionListener
        // The calls follow the order a real tap produces: press, key, release.
        listener.onPress(code)
        listener.onKey(code, intArrayOf(code))
        listener.onRelease(code)
        idle()
    }

    // holds the space bar and swipes left along it; the keys the text field gets from that
    private fun swipeSpace(): List<Int> {
        val keys = mutableListOf<Int>()
        // One space is typed first; the swipe then starts with the space bar already used.
        press(32)
        // Records only key-down codes that reach the field; returning false lets the field still
        // handle them.
        edit.setOnKeyListener { _, code, event -> if (event.action == KeyEvent.ACTION_DOWN) keys += code; false }
        val touch = shadowOf(view).onTouchListener
        // The touch goes down at x 300 and moves to x 200, a swipe 100 px to the left at y 10.
        touch.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 10f, 0))
        touch.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200f, 10f, 0))
        idle()
        return keys
    }

    // presses the keys of the keyboard shown that carry these labels
    private fun type(labels: String) = labels.forEach { c ->
        press(checkNotNull(view.keyboard.keys.find { it.label?.toString() == "$c" }) { "no key '$c' shown" }.codes[0])
    }

    // what MyKeyboardView.onDraw paints: label paints, key fill colours, the files of the key images
    private class Drawn : Canvas() {
        /**
         * Keyed by label text, with the paint of its last draw.
         */
        val labels = HashMap<String, Paint>()
        val fills = mutableListOf<Int>()
        val images = mutableSetOf<String>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { labels[text] = paint }
        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
            // Only filled rounded rectangles count, so outlines drawn with other styles add no
            // colours.
            if (paint.style == Paint.Style.FILL) fills += paint.color
        }
        override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
            // A bitmap made from another bitmap is traced through its source to the file that
            // source was decoded from.
            Shadow.extract<ShadowBitmap>(bitmap).createdFromBitmap?.let(::fileOf)?.let { images += File(it).name }
        }
    }

    private fun drawn() = Drawn().also { view.onDraw(it) }

    private fun fontOf(paint: Paint) = Shadow.extract<ShadowTypeface>(paint.typeface).fontDescription.familyName

    // the background images of the keyboard and of the emoji panel, once the work loading them is done
    private fun backgrounds(): List<Bitmap> {
        // Tries up to 100 times, idling and then sleeping 50 ms, which gives about 5 seconds for
        // images loading off the main thread.
        repeat(100) {
            idle()
            val shown = listOf(view.background, service.binding!!.lnlImage.background).filterIsInstance<BitmapDrawable>()
            if (shown.size == 2) return shown.map { it.bitmap }
            Thread.sleep(50)
        }
        return emptyList()
    }

    @Test
    fun typesLettersWithShiftAndAutoCapitals() {
        startKeyboard()
        type("Hi")
        // Auto-capitals give the "H". Shift then stays on for both "O" and "K", since type finds
        // keys by their shown labels. A second shift turns it off for "x.". The full stop turns
        // capitals on again, so the last shift makes "a" small.
        press(-1)
        type("OK")
        press(-1)
        type("x.")
        press(-1)
        type("a")
        assertEquals("HiOKx.a", edit.text.toString())
    }

    @Test
    fun theSettingsSwitchesChangeWhatTheKeyboardDoes() {
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        startKeyboard()
        type("A.")
        // -2 switches to the page with digits.
        press(-2)
        type("1")
        // With the default switches, swiping along the space bar sends no keys.
        assertEquals(emptyList<Int>(), swipeSpace())
        assertEquals("A.1 ", edit.text.toString())
        // No vibration happens by default.
        assertEquals(0L, vibrator.milliseconds)

        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Each click flips one of the five switches from its default.
        setting.binding.run { listOf(swNumberic, swAutoCap, swAutoSpace, swCursorControl, swKeyVibrate) }.forEach { it.performClick() }
        startKeyboard()
        type("a.b")                                     // no capitals, a space after the full stop
        press(-2)                                       // the 123 key shows no numbers
        type("c")
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_LEFT), swipeSpace())     // the cursor goes left
        assertEquals("a. bc ", edit.text.toString())
        // The last vibration lasted 50 ms.
        assertEquals(50L, vibrator.milliseconds)
    }

    @Test
    fun switchesBetweenLettersAndBothSymbolPages() {
        startKeyboard()
        type("W")
        press(-2)
        // Trace: "W", then -2 to symbols for "1@", then -1 to the second symbol page for "£", then
        // -1 back for "#", then -2 to letters for "e".
        type("1@")
        press(-1)
        type("£")
        press(-1)
        type("#")
        press(-2)
        type("e")
        assertEquals("W1@£#e", edit.text.toString())
    }

    @Test
    fun deletesEntersAndSpacesWithAutoSpaceAfterPunctuation() {
        // commit writes synchronously, so the keyboard started next sees auto-space on.
        prefs.edit().putBoolean("KEY_BOARD_AUTO_SPACE", true).commit()
        startKeyboard()
        type("Hi ma")
        // Trace: "Hi ma", then delete leaves "Hi m"; "e." with auto-space gives "Hi me. ". The "O"
        // shown after the full stop is deleted again. "Y,o" gives "Y, o"; 10 is Enter; "B" follows
        // the new line.
        press(-5)
        type("e.")
        type("O")
        press(-5)
        type("Y,o")
        press(10)
        type("B")
        assertEquals("Hi me. Y, o\nB", edit.text.toString())
    }

    @Test
    fun commitsEmojiFromThePanel() {
        startKeyboard()
        // -10 opens the emoji panel in place of the letter keys.
        press(-10)
        val binding = service.binding!!
        assertEquals(View.VISIBLE, binding.lnlImage.visibility)
        assertEquals(View.GONE, binding.mainKeyboard.visibility)
        // every page shows the list of the page selected
        val pager = binding.emojiContainer.vpEmoji
        pager.findViewById<GridView>(R.id.grvEmoji)
            .performItemClick(null, service.listPeople!!.indexOfFirst { it.name == "emoji_1f600.png" }, 0)
        pager.currentItem = 5
        idle()
        pager.findViewById<GridView>(R.id.grvEmoji)
            .performItemClick(null, service.listFlag!!.indexOfFirst { it.name == "emoji_1f1fb_1f1f3.png" }, 0)
        // The text must hold exactly what the two clicks committed, in order.
        assertEquals("\uD83D\uDE00\uD83C\uDDFB\uD83C\uDDF3", edit.text.toString())
    }

    @Test
    fun commitsATextEmoticonFromThePanelThenDeletesAndGoesBack() {
        // Covers the order where the emoji loads finish before the input view exists.
        startKeyboard(emojiLoadedFirst = true)
        press(-10)
        val panel = service.binding!!.emojiContainer
        panel.tvChar.performClick()
        idle()
        panel.vpEmoji.findViewById<GridView>(R.id.grvEmojiChar).performItemClick(null, 0, 0)
        // The delete button removes one character from what the emoticon committed.
        panel.imgDeleteEmoji.performClick()
        assertEquals("(^_^", edit.text.toString())
        panel.tvBackABC.performClick()
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.GONE, service.binding!!.lnlImage.visibility)
    }

    @Test
    fun showsTheDefaultThemeWhenNoneIsStored() {
        startKeyboard()
        val drawn = drawn()
        assertEquals(Color.parseColor("#1E252B"), drawn.labels.getValue("Q").color)
        assertEquals("fonts/inter_medium.ttf", fontOf(drawn.labels.getValue("Q")))
        assertTrue(Color.parseColor("#F8FAFB") in drawn.fills)
        // The default theme still gives both the keyboard and the emoji panel a bitmap background.
        assertEquals(2, backgrounds().size)
    }

    @Test
    fun showsACreatedThemeThenADownloadedOneOnUpdateTheme() {
        val folder = File(app.cacheDir, "theme").apply { mkdirs() }
        // Index 0 is the whole background; the other eight are key images and the shift icon.
        val images = listOf("background", "bg_key", "bg_space", "bg_shift", "bg_enter", "bg_delete", "bg_emo", "bg_none", "shift")
            .map { File(folder, "$it.png").apply { writeBytes(byteArrayOf(1)) } }
        val created = ThemeCreatedModel(
            key = KeyModel(keyBgColor = "#00FF00", keyColor = "#0000FF", keyOpacity = 100),
            backGround = KeyBackgroundModel(bg = listOf(images[1].path, images[2].path), bgShuffleCount = 600),
            keyFont = "inter_medium.ttf"
        )
        prefs.edit().putBoolean("IS_THEME_CREATED", true).putString("CREATE_THEME_ID", Gson().toJson(created)).commit()
        startKeyboard()
        var drawn = drawn()
        assertEquals(Color.BLUE, drawn.labels.getValue("Q").color)
        assertEquals("fonts/inter_medium.ttf", fontOf(drawn.labels.getValue("Q")))
        // A created theme paints keys with its colours and draws no key images.
        assertTrue(Color.GREEN in drawn.fills && drawn.images.isEmpty())
        val shown = backgrounds().map(::fileOf)         // one of the theme's images, in a shuffled order
        // Both backgrounds show the same file, one of the theme's two images.
        assertTrue(shown.size == 2 && shown[0] == shown[1] && shown[0] in listOf(images[1].path, images[2].path))

        // Switching to a downloaded theme: the created flag is cleared and the theme's folder and
        // key colour are stored.
        prefs.edit().putBoolean("IS_THEME_CREATED", false).putString("CURRENT_THEME", folder.path)
            .putString("THEME_KEY_COLOR", "#FF0000").putString("THEME_KEY_FONT", "inter_medium.ttf").commit()
        app.sendBroadcast(Intent("UPDATE_THEME"))
        idle()
        drawn = drawn()
        assertEquals(Color.RED, drawn.labels.getValue("Q").color)
        // Every file but background.png is drawn on the keys.
        assertEquals(images.drop(1).map { it.name }.toSet(), drawn.images)
        // Both backgrounds now come from background.png.
        assertEquals(listOf(images[0].path, images[0].path), backgrounds().map(::fileOf))
    }

    @Test
    fun aNewInputViewStopsTheOldViewsSlideshow() {
        val images = listOf("a", "b").map { File(app.cacheDir, "$it.png").apply { writeBytes(byteArrayOf(1)) }.path }
        val created = Constant.defaultTheme.copy(backGround = KeyBackgroundModel(bg = images, bgShuffleCount = 1))
        prefs.edit().putString("CREATE_THEME_ID", Gson().toJson(created)).commit()
        startKeyboard()
        backgrounds()
        val old = service.binding!!
        service.onCreateInputView()
        idle()
        // Nothing else sets this background; only a slideshow that was still running could put an
        // image back.
        old.mainKeyboard.background = null
        Thread.sleep(1500)                              // longer than the slideshow's period
        idle()
        assertNull(old.mainKeyboard.background)
    }

    @Test
    fun aThemeWithOneBackgroundStopsTheSlideshowBeforeIt() {
        val images = listOf("a", "b", "c").map { File(app.cacheDir, "$it.png").apply { writeBytes(byteArrayOf(1)) }.path }
        val created = Constant.defaultTheme.copy(backGround = KeyBackgroundModel(bg = images.take(2), bgShuffleCount = 1))
        prefs.edit().putString("CREATE_THEME_ID", Gson().toJson(created)).commit()
        startKeyboard()
        backgrounds()
        // The new theme has one image, so no slideshow should run for it.
        prefs.edit().putString("CREATE_THEME_ID", Gson().toJson(created.copy(backGround = KeyBackgroundModel(bg = images.drop(2))))).commit()
        app.sendBroadcast(Intent("UPDATE_THEME"))
        idle()
        view.background = null
        Thread.sleep(1500)                              // longer than the old slideshow's period
        idle()
        // After the wait, the background is not one of the two images of the stopped slideshow.
        assertTrue(view.background.let { it !is BitmapDrawable || fileOf(it.bitmap) !in images.take(2) })
    }

    @Test
    fun theSlideshowStaysInItsListWhenTheMainThreadLags() {
        val images = listOf("a", "b").map { File(app.cacheDir, "$it.png").apply { writeBytes(byteArrayOf(1)) }.path }
        startKeyboard()
        backgrounds()
        // The task is built directly, with its position counter starting at 0 over two images.
        val slideshow = BackgroundSlideshowTask(AtomicReference(0), KeyBackgroundModel(bg = images), view, service)
        repeat(3) { slideshow.run() }                   // three ticks before the main thread shows any
        val crashes = mutableListOf<Throwable>()      // a coroutine's crash goes to the thread's handler: on a device it ends the app
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Crashes are collected while the queued work runs, and the old handler is put back right
        // after.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        idle()
        main.uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
        // Three ticks from 0 over two images end on index 1.
        assertEquals(images[1], fileOf((view.background as BitmapDrawable).bitmap))
    }

    @Test
    fun aKeyPlaysTheThemeSoundOnlyWhileItHasOne() {
        val sound = File(app.cacheDir, "click.mp3").apply { writeBytes(byteArrayOf(1)) }
        // Every media source reports a 100 ms duration with no preparation delay, so the player
        // can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        prefs.edit().putString("CREATE_THEME_ID", Gson().toJson(Constant.defaultTheme.copy(keySound = sound.path))).commit()
        startKeyboard()
        type("A")
        // Exactly one player exists and is playing after one key.
        assertTrue(players.single().isPlaying)

        // a downloaded theme has no key sound
        prefs.edit().putBoolean("IS_THEME_CREATED", false).putString("THEME_KEY_FONT", "inter_medium.ttf").commit()
        app.sendBroadcast(Intent("UPDATE_THEME"))
        idle()
        type("b")
        // No new player is created after switching to a theme with no sound.
        assertEquals(1, players.size)
    }
}

/**
 * The path the ShadowBitmap was decoded from, or null for a bitmap not decoded from a file.
 */
private fun fileOf(bitmap: Bitmap): String? = Shadow.extract<ShadowBitmap>(bitmap).createdFromPath
