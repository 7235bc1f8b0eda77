/*
 * Runs a custom soft keyboard as an input method service. It inflates a keyboard view and an emoji
 * panel, styles them from a saved theme, and turns key presses and emoji taps into text committed
 * through the current input connection. Five layouts are built from XML resources for each input
 * view, and the shift methods swap them on the single keyboard view. The theme is applied when the
 * view is created and again whenever the update-theme broadcast arrives. A shared Timer drives the
 * background slideshow, so it is cancelled before each re-theme and on destroy. A background task
 * started in onInitializeInterface loads the emoji image lists from assets, and they are pushed
 * into the pager adapters as pages are selected.
 */
package com.elvanex.diykeyboard.keyboardmaker.service

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.inputmethodservice.InputMethodService
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.MyKeyboardFontViewBinding
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.PermissionManager
import com.elvanex.diykeyboard.keyboardmaker.views.MyKeyboard
import com.elvanex.diykeyboard.keyboardmaker.views.MyKeyboardView
import com.elvanex.diykeyboard.keyboardmaker.views.emoji.EmojiCharFragmentPagerAdapter
import com.elvanex.diykeyboard.keyboardmaker.views.emoji.EmojiCharItemClicked
import com.elvanex.diykeyboard.keyboardmaker.views.emoji.EmojiClickCallback
import com.elvanex.diykeyboard.keyboardmaker.views.emoji.EmojiFragmentPagerAdapter
import com.elvanex.diykeyboard.keyboardmaker.views.emoji.EmojiObject
import com.elvanex.diykeyboard.keyboardmaker.views.emoji.ListImageAdapter
import com.elvanex.diykeyboard.keyboardmaker.views.emoji.UltilData
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference

/**
 * As an InputMethodService, the system creates it, calls onCreate, onInitializeInterface and
 * onCreateInputView, and receives committed text through currentInputConnection. Most state here
 * is nullable because it only exists after onCreateInputView has inflated the binding.
 */
class MyKeyboardFontService:InputMethodService() {

    /**
     * Holds the inflated view and is replaced on each onCreateInputView call. Methods reach the
     * keyboard view and the emoji panel through it with safe calls, so most of them do nothing
     * before inflation.
     */
    var binding: MyKeyboardFontViewBinding?=null

    private val SWIPE_THRESHOLD = 250

    /**
     * Layout last chosen by the shift methods, which are the only code here that assigns it. The
     * symbol branches of turnOnShift and turnOffShift test this field rather than the layout the
     * view currently shows.
     */
    var keyboard: MyKeyboard? = null

    /**
     * Built fresh in each onCreateInputView. The shift methods compare them to the view's layout
     * by identity (===), so they must be the same instances that were assigned to the view.
     */
    var normalKeyboard: MyKeyboard? = null
    var uperCaseKeyboard: MyKeyboard? = null
    var symbolKeyboard: MyKeyboard? = null
    var upercaseSymbolKeyboard: MyKeyboard? = null
    var number: MyKeyboard? = null

    /**
     * handleShift sets this to true when it moves from the lower-case to the upper-case layout.
     * caps is the matching flag written by turnOnShift and turnOffShift.
     */
    internal var isAllCap: Boolean = false
    internal var caps = false

    /**
     * Swipe bookkeeping has internal visibility, which lets other classes in the module, such as
     * the action listener built with this service, reach it.
     */
    internal var initialX = 0f
    internal var lastSwipeTime = 0L
    internal val swipeThreshold = 50
    internal val swipeDelay = 60
    /**
     * Source of the four text-emoticon lists. It is created in onCreate and asked again by
     * getEmoji, and by the character tab when its first list is empty.
     */
    var ultilData: UltilData? = null
    /**
     * isEmoticons and isText decide which list onPageSelected pushes for each page. isText becomes
     * true when the character tab opens, and the emoji tab resets it.
     */
    private var isEmoticons = false
    private var isText: Boolean = false
    private var lastX = 0f
    /**
     * The four emoji-panel controls whose backgrounds setClickTabs toggles to mark the active tab.
     */
    private var listTab: ArrayList<View>? = null
    var listEmojiChar1: ArrayList<EmojiObject>? = null
    var listEmojiChar2: ArrayList<EmojiObject>? = null
    var listEmojiChar3: ArrayList<EmojiObject>? = null
    var listEmojiChar4: ArrayList<EmojiObject>? = null
    var listMakeEmoji: ArrayList<String>? = null
    private var lisEmojiAdapter: ListImageAdapter? = null

    /**
     * Emoji image lists, one per asset folder under emoji/. Each stays empty until getEmoji has
     * finished, and onPageSelected then hands it to the pager adapter.
     */
    var listHouse: ArrayList<EmojiObject>?=null
    var listFlag: ArrayList<EmojiObject>?=null
    var listPeople: List<EmojiObject>? =null
    var listObject:ArrayList<EmojiObject>?=null
    var listNature:ArrayList<EmojiObject>?=null
    var listSymbols:ArrayList<EmojiObject>?=null
    var listSport:ArrayList<EmojiObject>?=null
    var listBody:ArrayList<EmojiObject>?=null
    var listCouple:ArrayList<EmojiObject>?=null
    var listPack:ArrayList<EmojiObject>?=null


    var listEmotcon:ArrayList<EmojiObject>?=null

    private var emojiFragmentPagerAdapter: EmojiFragmentPagerAdapter? = null
    private var emojiCharPagerAdapter: EmojiCharFragmentPagerAdapter? = null
    /**
     * isAutoSpace, haveSound and haveAnimation are set by setUpTheme each time a theme is applied.
     */
    internal var isDragAndHold = false
    internal var isAutoSpace = false
    internal var haveSound = false
    internal var haveAnimation =false

    /**
     * Only one slideshow timer is kept. It is cancelled before each theme application and in
     * onDestroy, and replaced when a multi-image background starts.
     */
    private var timer: Timer? = null




    /**
     * Preloads the text-emoticon lists and registers the theme-update receiver, which stays
     * registered until onDestroy removes it.
     */
    override fun onCreate() {
        super.onCreate()
        ultilData = UltilData(this)
        listEmojiChar1 = ultilData?.setEmojiChart1()
        listEmojiChar2 = ultilData?.setEmojiChart2()
        listEmojiChar3 = ultilData?.setEmojiChart3()
        listEmojiChar4 = ultilData?.setEmojiChart4()

        val filter = IntentFilter()
        filter.addAction(Constant.UPDATE_THEME)
        // From Android 14 a receiver registered at runtime must declare whether it is exported, so
        // the flag is passed there. Older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(updateThemeBroadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(updateThemeBroadcastReceiver, filter)
        }
    }

    /**
     * Cancels the timer first so the slideshow task stops running, then removes the receiver
     * registered in onCreate.
     */
    override fun onDestroy() {
        timer?.cancel()
        unregisterReceiver(updateThemeBroadcastReceiver)
        super.onDestroy()
    }

    /**
     * The system calls this each time it needs the keyboard view. Steps run in this order: inflate
     * a new binding, reset the timer, apply the theme, build the layouts, start in lower case,
     * optionally shift, then wire the emoji panel and the key listener.
     */
    override fun onCreateInputView(): View? {
        binding = MyKeyboardFontViewBinding.inflate(layoutInflater)
        // Cancels any slideshow left from the previous view before making a new Timer. setUpTheme
        // cancels it again and may install its own.
        timer?.cancel()
        timer= Timer()

        binding?.mainKeyboard?.let {
            setUpTheme(it)

            // Layouts are rebuilt for each view, so the identity checks in the shift methods only
            // match layouts created by this call.
            normalKeyboard = MyKeyboard(this, R.xml.qwerty)
            uperCaseKeyboard = MyKeyboard(this, R.xml.qwerty_up)
            symbolKeyboard = MyKeyboard(this, R.xml.symbols)
            upercaseSymbolKeyboard = MyKeyboard(this, R.xml.symbols_shift)
            number = MyKeyboard(this, R.xml.number)

            binding?.mainKeyboard?.isPreviewEnabled = false
            it.keyboard = normalKeyboard
            it.setShifted(false)
            it.invalidateAllKeys()

            // Auto-capitalisation defaults to on. The view starts shifted only when there is no
            // text before the cursor: an empty field gives upper case, while a field already
            // holding "Hi" stays lower case.
            val isAutoCap = SharePrefUtils.getBoolean(this, "KEY_BOARD_AUTO_CAP", true)
            if (isAutoCap && currentInputConnection != null) {
                // Int.MAX_VALUE asks for all text before the cursor. A null result is treated the
                // same as empty text.
                val charSequence = currentInputConnection.getTextBeforeCursor(Int.MAX_VALUE, 0)
                if (charSequence == null || !(charSequence.isNotEmpty())) {
                    turnOnShift()
                }
            }
        }

        // Both calls need the binding created above; setupEmoji dereferences its views with !!.
        setupEmoji()
        viewListener()



        return binding?.root
    }

    /**
     * Starts loading the emoji lists on a background thread. Its onPostExecute refreshes the emoji
     * pager once they are ready.
     */
    override fun onInitializeInterface() {
        super.onInitializeInterface()
        getEmoji().execute()
    }

    /**
     * Applies one of two theme sources to the view: a created theme stored as JSON in preferences,
     * or a folder of image files named by the current-theme preference. Both branches end by
     * setting the same fixed key icons.
     */
    private fun setUpTheme(keyboardView : MyKeyboardView) {
        // Defaults to true, so with no stored flag the JSON path is taken. If no theme is stored
        // either, Constant.defaultTheme serialised to JSON is parsed instead.
        val b = SharePrefUtils.getBoolean(this, Constant.IS_THEME_CREATED, true)

        isAutoSpace = SharePrefUtils.getBoolean(this, "KEY_BOARD_AUTO_SPACE", false)

        if (b) {
            val themeStr = SharePrefUtils.getString(this, Constant.CreateThemeKey.CREATE_THEME_ID, Gson().toJson(Constant.defaultTheme))
            // The Type from ThemeCreatedModelType tells Gson which class to build from the stored
            // string.
            val type = ThemeCreatedModelType().type
            val themeModel: ThemeCreatedModel = Gson().fromJson(themeStr, type)
            val background = themeModel.backGround
            // Cancels any running slideshow, so an earlier timer stops before a new one may be
            // started below.
            timer?.cancel()
            background?.let {
                // A single image is loaded once through Glide. With two or more, the list is
                // shuffled and cycled by a timer. A null or empty list leaves the background
                // unchanged.
                if (it.bg?.size == 1){
                    Glide.with(keyboardView.context)
                        .asBitmap()
                        .load(it.bg?.first())
                        .into(KeyboardBackgroundTarget(keyboardView, this))
                }else if(!it.bg.isNullOrEmpty()){
                    if (it.bg?.size!! > 1 ){
                        // The shuffled list is stored back on the model object that the slideshow
                        // task receives, so the task works from the shuffled order.
                        it.bg = it.bg?.shuffled()
                        // Index handed to the slideshow task, starting at 0.
                        val index = AtomicReference<Int?>(0)
                        // The new timer is stored before scheduling so the next cancel call
                        // reaches it. The first run has no delay, and the period is bgShuffleCount
                        // seconds: a count of 3 gives 3000 ms, and null gives 5000 ms.
                        val newTimer = Timer()
                        timer = newTimer
                        // cycles through the background images
                        newTimer.scheduleAtFixedRate(
                            BackgroundSlideshowTask(index, it, keyboardView, this),
                            0,
                            if (it.bgShuffleCount == null) 5000 else it.bgShuffleCount!!.toLong() * 1000
                        )
                    }
                }
            }
            val keyModel = themeModel.key
            keyModel?.let {
                // Resets the image backgrounds that a folder theme may have set on this same view
                // before the colour settings below are applied.
                keyboardView.setBackgroundButton(null, null, null, null, null, null, null, null)
                keyboardView.setBackgroundKey(null, null)
                keyboardView.setBackgroundSpace(null, null)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so each colour field must hold a valid value such as #RRGGBB.
                keyboardView.colorText(Color.parseColor(keyModel.keyColor),
                    Color.parseColor(keyModel.keyColor))
                keyboardView.setColorTextSpace(Color.parseColor(keyModel.keyColor))
                keyboardView.setKeyBackground(Color.parseColor(keyModel.keyBgColor),
                    Color.parseColor(keyModel.strKeyBgColor), 4, 30)
                keyboardView.setNonKeyBackground(Color.parseColor(keyModel.bgNonKeyColor),
                    Color.parseColor(keyModel.strNonKeyColor))
                // Percent values become view units. An opacity of 50 gives 255 * 0.5 = 127.5,
                // truncated to 127 out of 255. A corner radius of 50 gives 90 * 0.5 = 45.
                keyboardView.setbgOpacity((255 * (keyModel.keyOpacity.toFloat() / 100f)).toInt())
                keyboardView.setKeyBGCornerRadius((90 * (keyModel.keyCornerRadius.toFloat() / 100f)).toInt())
            }

            val spaceModel = themeModel.space
            spaceModel?.let {
                // Missing space settings fall back to a text size of 30 and zero padding.
                keyboardView.setTextSize((spaceModel.textSize ?: 30).toFloat())
                keyboardView.setPaddingHorizon(spaceModel.keySpaceColum ?: 0)
                keyboardView.setPaddingTop(spaceModel.keySpaceRow ?: 0)
            }
            val keyFont = themeModel.keyFont
            keyFont?.let {
                // The font is loaded from the assets fonts folder, using the file name stored in
                // the theme.
                keyboardView.setTypeface(Typeface.createFromAsset(assets, "fonts/$keyFont"))
            }

            val keyAnimation = themeModel.keyAnimation
            // A non-empty animation path loads a Lottie JSON file from storage. The composition
            // arrives asynchronously in the listener and then loops without end. Without a path,
            // any previous animation and image are cleared from the view.
            if (!keyAnimation.isNullOrEmpty()){
                haveAnimation =true
                val file = File(keyAnimation)
                val fileInputStream = FileInputStream(file)
                val lottieResult = LottieCompositionFactory.fromJsonInputStream(fileInputStream, file.name)
                lottieResult.addListener { lottieComposition: LottieComposition ->
                    Log.e("OKLA", lottieComposition.toString())
                    keyboardView.lottieAnimationView.setComposition(lottieComposition)
                    keyboardView.lottieAnimationView.repeatCount = ValueAnimator.INFINITE
                    keyboardView.lottieAnimationView.playAnimation()
                }
            }else{
                haveAnimation=false
                keyboardView.lottieAnimationView.clearAnimation()
                keyboardView.lottieAnimationView.setImageDrawable(null)
            }


            val keySound = themeModel.keySound
            // Sound is on only for a non-empty path, but the path itself is passed to the view
            // whenever it is non-null.
            haveSound = !keySound.isNullOrEmpty()
            keySound?.let {
                keyboardView.setSoundPath(it)
            }


        } else {
            // Folder themes use no sound, no animation and no slideshow.
            timer?.cancel()
            haveSound = false
            haveAnimation = false
            val current_theme_path = SharePrefUtils.getString(this, Constant.ThemeKey.CURRENT_THEME)
            val file = File(current_theme_path)
            // listFiles returns null when the path is not a readable directory, and then no image
            // is applied.
            val listFiles = file.listFiles()

            var bg_none: Bitmap? = null
            var bg_delete: Bitmap? = null
            var bg_key: Bitmap? = null
            var shift: Bitmap? = null
            var bg_shift: Bitmap? = null
            var bg_space: Bitmap? = null
            var bg_enter: Bitmap? = null
            var bg_emo: Bitmap? = null

            // Each file is matched by its name without extension. Unrecognised names are decoded
            // but ignored, and a later file with the same base name replaces the bitmap of an
            // earlier one.
            listFiles?.let { files ->
                files.forEach { img ->
                    val imageName = img.nameWithoutExtension
                    val myBitmap = BitmapFactory.decodeFile(img.absolutePath)
                    when (imageName) {
                        Constant.THEME_BACKGROUND -> {
                            // The background image goes on both the keyboard and lnlImage, the
                            // container that the ABC button hides when the keyboard returns.
                            binding?.mainKeyboard?.background = BitmapDrawable(keyboardView.resources, myBitmap)
                            binding?.lnlImage?.background = BitmapDrawable(keyboardView.resources, myBitmap)
                        }
                        Constant.THEME_BG_NONE -> {
                            bg_none = myBitmap
                        }
                        Constant.THEME_BG_KEY -> {
                            bg_key = myBitmap
                        }
                        Constant.THEME_BG_SHIFT -> {
                            bg_shift = myBitmap
                        }
                        Constant.THEME_BG_SPACE -> {
                            bg_space = myBitmap
                        }
                        Constant.THEME_BG_ENTER -> {
                            bg_enter = myBitmap
                        }
                        Constant.THEME_SHIFT -> {
                            shift = myBitmap
                        }
                        Constant.THEME_BG_DELETE -> {
                            bg_delete = myBitmap
                        }
                        Constant.THEME_BG_EMO -> {
                            bg_emo = myBitmap
                        }
                    }
                }
            }


            // The font file name and key colour come from preferences, and the colour defaults to
            // black.
            val string = SharePrefUtils.getString(keyboardView.context, Constant.ThemeKey.THEME_KEY_FONT)
            keyboardView.setTypeface(Typeface.createFromAsset(assets, "fonts/$string"))
            // Any bitmap not found in the folder is passed as null.
            keyboardView.setBackgroundButton(shift, bg_delete, bg_emo, bg_key, bg_shift, bg_space, bg_none, bg_enter)
            keyboardView.setBackgroundKey(bg_key, bg_key)
            keyboardView.setBackgroundSpace(bg_space, bg_space)
            val color_key = SharePrefUtils.getString(this, Constant.ThemeKey.THEME_KEY_COLOR, "#000000")
            keyboardView.setColorTextSpace(Color.parseColor(color_key))
            keyboardView.colorText(Color.parseColor(color_key), Color.parseColor(color_key))
        }

        // Runs after either branch, so both theme kinds share the same key icons.
        keyboardView.setImageButton(R.drawable.img_shift, R.drawable.img_dot_white, R.drawable.img_delete, R.drawable.emoji_white, R.drawable.img_switch_keyboard_white, R.drawable.img_enter, R.drawable.img_space)
    }


    /**
     * Toggles case. From the lower-case layout it moves to upper case and sets isAllCap; from
     * upper case it goes back to lower case. The symbol layouts toggle between plain and shifted.
     * Any other layout, such as the number layout, is left alone.
     */
    internal fun handleShift() {
        if (binding?.mainKeyboard == null) return
        val currentKeyboard = binding?.mainKeyboard?.keyboard

        if (normalKeyboard === currentKeyboard || uperCaseKeyboard === currentKeyboard) {
            isAllCap = currentKeyboard === normalKeyboard
            if (isAllCap) {
                keyboard = uperCaseKeyboard
            } else {
                keyboard = normalKeyboard
            }
            binding?.mainKeyboard?.keyboard = keyboard
            keyboard?.setShifted(isAllCap)
            binding?.mainKeyboard?.invalidateAllKeys()
        } else if (currentKeyboard === symbolKeyboard) {
            symbolKeyboard?.setShifted(true)
            binding?.mainKeyboard?.keyboard = upercaseSymbolKeyboard
            upercaseSymbolKeyboard?.setShifted(true)
        } else if (currentKeyboard === upercaseSymbolKeyboard) {
            upercaseSymbolKeyboard?.setShifted(false)
            binding?.mainKeyboard?.keyboard = symbolKeyboard
            symbolKeyboard?.setShifted(false)
        }
    }

    /**
     * Routes every key action to KeyboardActionListener, which is given both the binding and this
     * service.
     */
    private fun viewListener() {
        binding?.let {
            it.mainKeyboard.setOnKeyboardActionListener(KeyboardActionListener(it, this))
        }
    }


    /**
     * Swipes move the cursor one step left or right, but only when the cursor-control preference
     * is enabled, which defaults to off.
     */
    internal fun onSwipeLeft() {
        postKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT)
    }

    internal fun onSwipeRight() {
        postKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
    }

    /**
     * Sends a full press, down then up, so the target app sees one keystroke.
     */
    private fun postKeyEvent(keyCode: Int) {
        if (SharePrefUtils.getBoolean(this, "KEY_CURSOR_CONTROL", false)) {
            currentInputConnection?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            currentInputConnection?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        }
    }

    /**
     * Forces upper case instead of toggling, as auto-capitalisation needs. On either letter layout
     * it always ends on the upper-case one.
     */
    internal fun turnOnShift() {
        if (binding?.mainKeyboard == null) return
        val currentKeyboard = binding?.mainKeyboard?.keyboard


        if (normalKeyboard === currentKeyboard || uperCaseKeyboard === currentKeyboard) {
            caps = true
            keyboard = uperCaseKeyboard
            binding?.mainKeyboard?.keyboard = keyboard
            keyboard?.setShifted(caps)
            binding?.mainKeyboard?.invalidateAllKeys()
        } else if (keyboard === symbolKeyboard) {
            symbolKeyboard?.setShifted(true)
            binding?.mainKeyboard?.keyboard = upercaseSymbolKeyboard
            upercaseSymbolKeyboard?.setShifted(true)
        } else if (keyboard === upercaseSymbolKeyboard) {
            upercaseSymbolKeyboard?.setShifted(true)
            binding?.mainKeyboard?.keyboard = upercaseSymbolKeyboard
            symbolKeyboard?.setShifted(true)
        }
    }

    /**
     * Forces the lower-case letter layout, or the plain symbol layout when a symbol layout is
     * showing.
     */
    internal fun turnOffShift() {
        if (binding?.mainKeyboard == null) return
        val currentKeyboard = binding?.mainKeyboard?.keyboard


        if (normalKeyboard === currentKeyboard || uperCaseKeyboard === currentKeyboard) {
            caps = false
            keyboard = normalKeyboard
            binding?.mainKeyboard?.keyboard = keyboard
            keyboard?.setShifted(caps)
            binding?.mainKeyboard?.invalidateAllKeys()
        } else if (keyboard === symbolKeyboard) {
            symbolKeyboard?.setShifted(false)
            binding?.mainKeyboard?.keyboard = symbolKeyboard
            upercaseSymbolKeyboard?.setShifted(false)
        } else if (keyboard === upercaseSymbolKeyboard) {
            upercaseSymbolKeyboard?.setShifted(false)
            binding?.mainKeyboard?.keyboard = symbolKeyboard
            symbolKeyboard?.setShifted(false)
        }
    }

    /**
     * Maps a character code to a key event or to text. 10 (line feed) becomes Enter. ASCII digits
     * 48..57 become KEYCODE_0..KEYCODE_9, because those key codes start at 7: '5' is 53, and 53 -
     * 41 = 12, which is KEYCODE_5. Any other code is committed as that character.
     */
    internal fun sendKey(keyCodeChar: Int) {
        when (keyCodeChar) {
            10 -> keyDownUp(KeyEvent.KEYCODE_ENTER)
            in 48..57 -> keyDownUp(keyCodeChar - 41)
            else -> currentInputConnection.commitText(
                keyCodeChar.toChar().toString(),
                1
            )
        }
    }

    /**
     * Sends a press and a release, so the app receives a complete key event pair.
     */
    private fun keyDownUp(keyEventCode: Int) {
        currentInputConnection.sendKeyEvent(
            KeyEvent(
                KeyEvent.ACTION_DOWN,
                keyEventCode
            )
        )
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyEventCode))
    }

    /**
     * Upper-cases only while the view is shown and shifted, so 97 ('a') becomes 65 ('A'). The
     * parameter is shadowed by a local var so it can be reassigned.
     */
    internal fun handleCharacter(code: Int) {
        var code = code
        if (isInputViewShown && binding?.mainKeyboard?.isShifted == true) {
            code = Character.toUpperCase(code.toChar()).code
        }
        currentInputConnection.commitText(code.toChar().toString(), 1)
    }


    /**
     * Turns an emoji image path into text by reading hex code points from its file name. A path
     * ending in emoji_1f60a.png gives 1f60a, one code point. A name ending in emoji_1f6b5_1f3ff
     * gives two code points, committed one after the other. Groups whose name contains emoticons
     * commit nothing here.
     */
    private val emojiClickCallback =
        EmojiClickCallback { url: String?, group_name: String? ->
            if (!group_name!!.contains("emoticons")) {
                val parts = url!!.split(".png".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val parts1 = parts[0].split("emoji_".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val code = parts1[1]
                if (code.contains("_")) {
                    val inputConnection = currentInputConnection
                    val symbolCode1 =
                        code.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    val symbolCode2 =
                        code.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                    // Integer.decode with the 0x prefix parses hexadecimal, and Character.toChars
                    // returns a surrogate pair for code points above 0xFFFF.
                    val s1 = Integer.decode("0x$symbolCode1")
                    val s2 = Integer.decode("0x$symbolCode2")
                    val character1 = Character.toChars(s1!!)
                    inputConnection.commitText(String(character1), 1)
                    val character2 = Character.toChars(s2!!)
                    inputConnection.commitText(String(character2), 1)
                } else {
                    val inputConnection = currentInputConnection
                    val symbolCode1 = code
                    val s1 = Integer.decode("0x$symbolCode1")
                    val character1 = Character.toChars(s1)
                    inputConnection.commitText(String(character1), 1)
                }
            }
        }

    /**
     * Four tab titles for the text-emoticon pager, matching the four character lists used by
     * onPageSelected in text mode.
     */
    private val titleCharEmoji =
        arrayOf<Any>("(^_^)", "(>‿◠)✌", "♥LOVE♥", "✌Enter✌")
    /**
     * Nine tab icons, for pages 0 to 8. They bound the next and previous buttons and the cases in
     * onPageSelected.
     */
    private val tabTitles =
        arrayOf<Any>(
            R.drawable.emoji_1f60a,
            R.drawable.emoji_1f46e,
            R.drawable.emoji_1f44d,
            R.drawable.emoji_1f31e,
            R.drawable.emoji_1f6b5_1f3ff,
            R.drawable.emoji_1f1fb_1f1f3,
            R.drawable.emoji_1f492,
            R.drawable.emoji_1f696,
            R.drawable.emoji_2648
        )

    /**
     * Commits the chosen text emoticon unchanged.
     */
    private val emojiCharItemClickedCallback =
        EmojiCharItemClicked { symbol ->
            currentInputConnection.commitText(symbol.toString(), 1)
        }

    /**
     * Wires the emoji panel. It collects the tab controls, fills the make-emoji grid, installs the
     * emoji pager, and adds click handlers for paging, switching tabs, deleting and returning to
     * the letter keyboard.
     */
    private fun setupEmoji() {
        listTab = ArrayList()
        listTab!!.add(binding?.emojiContainer?.tvBackABC!!)
        listTab?.add(binding?.emojiContainer?.imgEmoji!!)
        listTab?.add(binding?.emojiContainer?.tvChar!!)
        listTab?.add(binding?.emojiContainer?.imgDeleteEmoji!!)

        // getEmoji fills listMakeEmoji, so the grid is only set up if that load has finished with
        // at least one image.
        if (listMakeEmoji != null) {
            if (listMakeEmoji!!.size > 0) {
                lisEmojiAdapter = ListImageAdapter(this, listMakeEmoji!!)
                binding?.emojiContainer?.grvMakeEmoji?.adapter = lisEmojiAdapter
            }
        }
        // Starts on the emoji images. listPeople may still be empty here, until getEmoji's
        // onPostExecute pushes the loaded list.
        emojiFragmentPagerAdapter = EmojiFragmentPagerAdapter(
            this,
            tabTitles,
            listPeople,
            emojiClickCallback,
            false
        )
        binding?.emojiContainer?.vpEmoji?.adapter = emojiFragmentPagerAdapter

        // Next stops at page 8 and previous stops at page 0, which is the range of the nine tabs.
        binding?.emojiContainer?.imgNext?.setOnClickListener { v: View? ->
            val index = binding?.emojiContainer?.vpEmoji?.currentItem!!
            if (index < 8) {
                binding?.emojiContainer?.vpEmoji?.currentItem = index + 1
            }
        }
        binding?.emojiContainer?.imgPrevious?.setOnClickListener { v: View? ->
            val index = binding?.emojiContainer?.vpEmoji?.currentItem!!
            if (index > 0) {
                binding?.emojiContainer?.vpEmoji?.currentItem = index - 1
            }
        }

        // Hides the emoji container and shows the letter keyboard again.
        binding?.emojiContainer?.tvBackABC?.setOnClickListener { v: View? ->
            binding?.lnlImage?.visibility = View.GONE
            binding?.mainKeyboard?.visibility = View.VISIBLE
        }
        // Rebuilds the emoji adapter and leaves text mode, so onPageSelected feeds image lists
        // again.
        binding?.emojiContainer?.imgEmoji?.setOnClickListener { v: View? ->
            setClickTabs(binding?.emojiContainer?.imgEmoji!!)
            isEmoticons = false
            isText = false
            emojiFragmentPagerAdapter = EmojiFragmentPagerAdapter(
                this,
                tabTitles,
                listPeople,
                emojiClickCallback,
                isEmoticons
            )
            binding?.emojiContainer?.vpEmoji?.adapter = emojiFragmentPagerAdapter

            binding?.emojiContainer?.grvImage?.visibility = View.GONE
            binding?.emojiContainer?.rltEmoji?.visibility = View.VISIBLE
        }
        // Deletes one code point before the cursor, so an emoji outside the Basic Multilingual
        // Plane is removed whole rather than leaving half a surrogate pair.
        binding?.emojiContainer?.imgDeleteEmoji?.setOnClickListener { v: View? ->
            currentInputConnection.deleteSurroundingTextInCodePoints(
                1,
                0
            )
        }
        // Switches to text emoticons only when the first list is loaded. Otherwise it reloads all
        // four lists and stays on the current tab, so a second tap is needed to open them.
        binding?.emojiContainer?.tvChar?.setOnClickListener { v: View? ->
            if (listEmojiChar1 != null && listEmojiChar1!!.isNotEmpty()) {
                setClickTabs(binding?.emojiContainer?.tvChar!!)
                isText = true
                emojiCharPagerAdapter = EmojiCharFragmentPagerAdapter(
                    this,
                    titleCharEmoji,
                    listEmojiChar1,
                    emojiCharItemClickedCallback
                )
                binding?.emojiContainer?.vpEmoji?.adapter = emojiCharPagerAdapter
                binding?.emojiContainer?.grvImage?.visibility = View.GONE
                binding?.emojiContainer?.rltEmoji?.visibility = View.VISIBLE
            } else {
                listEmojiChar1 = ultilData?.setEmojiChart1()
                listEmojiChar2 = ultilData?.setEmojiChart2()
                listEmojiChar3 = ultilData?.setEmojiChart3()
                listEmojiChar4 = ultilData?.setEmojiChart4()
            }
        }

        binding?.emojiContainer?.vpEmoji?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Pushes the list for the selected page. In text mode pages 0 to 3 use the four
            // character lists; otherwise each page maps to one emoji group. Positions past 8
            // change nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        if (isText) {
                            emojiCharPagerAdapter?.setDataChanges(listEmojiChar1)
                        } else if (isEmoticons) {
                            emojiFragmentPagerAdapter?.setDataChanges(listEmotcon, isEmoticons)
                        } else {
                            emojiFragmentPagerAdapter?.setDataChanges(listPeople, isEmoticons)
                        }
                    }
                    1 -> if (isText) {
                        emojiCharPagerAdapter?.setDataChanges(listEmojiChar2)
                    } else {
                        emojiFragmentPagerAdapter?.setDataChanges(listCouple, isEmoticons)
                    }
                    2 -> if (isText) {
                        emojiCharPagerAdapter?.setDataChanges(listEmojiChar3)
                    } else {
                        emojiFragmentPagerAdapter?.setDataChanges(listBody, isEmoticons)
                    }
                    3 -> if (isText) {
                        emojiCharPagerAdapter?.setDataChanges(listEmojiChar4)
                    } else {
                        emojiFragmentPagerAdapter?.setDataChanges(listNature, isEmoticons)
                    }
                    4 -> emojiFragmentPagerAdapter?.setDataChanges(listSport, isEmoticons)
                    5 -> emojiFragmentPagerAdapter?.setDataChanges(listFlag, isEmoticons)
                    6 -> emojiFragmentPagerAdapter?.setDataChanges(listHouse, isEmoticons)
                    7 -> emojiFragmentPagerAdapter?.setDataChanges(listObject, isEmoticons)
                    8 -> emojiFragmentPagerAdapter?.setDataChanges(listSymbols, isEmoticons)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Marks the given tab with a semi-transparent dark background and clears the others. The view
     * is compared by identity against listTab, which setupEmoji builds.
     */
    private fun setClickTabs(view: View) {
        for (i in listTab!!.indices) {
            if (view === listTab!![i]) {
                view.setBackgroundColor(Color.parseColor("#af000000"))
            } else listTab!![i].setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Lists the asset files in one folder as EmojiObject entries, passing the bare file name and
     * the full asset path. For "emoji/people" and a file x.png, the path is "emoji/people/x.png",
     * and splitting it on / puts the bare name at index 2. That index requires a folder argument
     * with exactly one slash, which every caller here passes. An IOException leaves an empty list.
     */
    fun getAllNameImageByType(context: Context, str: String): ArrayList<EmojiObject> {
        val listImage = ArrayList<EmojiObject>()
        var nameImg =  arrayOf<String>()
        try {
            nameImg = context.assets.list(str)!!
        } catch (e: IOException) {
            e.printStackTrace()
        }
        for (i in nameImg.indices) {
            nameImg[i] = "$str/" + nameImg[i]
        }
        for (i in nameImg.indices) {
            val getId = nameImg[i].split("/".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            listImage.add(EmojiObject(getId[2], nameImg[i]))
        }
        return listImage
    }

    /**
     * Collects the paths of files in a fixed subfolder of the public Downloads directory whose
     * lower-cased name contains .jpg. It returns null when the folder cannot be listed, and an
     * empty list when nothing matches.
     */
    fun loadImgFromSdCard(): ArrayList<String>? {
        val listImage = ArrayList<String>()

        val imgPath =
             Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()+"/MoijiKeyboard"
        val f = File(imgPath)
        val files = f.listFiles() ?: return null
        for (inFile in files) {
            if (!inFile.isDirectory) {
                val check = inFile.name.lowercase(Locale.getDefault())
                if (check.contains(".jpg")) {
                    listImage.add(inFile.path)
                }
            }
        }
        return listImage
    }


   /**
    * Loads every emoji list off the main thread. The fields are replaced by the asset-folder
    * contents and the text lists. onPostExecute then runs on the main thread and refreshes the
    * emoji pager with listPeople.
    */
   inner class getEmoji : AsyncTask<Void?, Void?, Void?>() {
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            emojiFragmentPagerAdapter?.setDataChanges(listPeople, isEmoticons)
        }

        override fun doInBackground(vararg voidArr: Void?): Void? {
            // Empty lists are assigned first, so other code reading the fields during the load
            // sees empty lists rather than the previous ones.
            listFlag = ArrayList()
            listHouse = ArrayList()
            listPeople = ArrayList()
            listObject = ArrayList<EmojiObject>()
            listNature = ArrayList<EmojiObject>()
            listSymbols = ArrayList<EmojiObject>()
            listSport = ArrayList<EmojiObject>()
            listBody = ArrayList<EmojiObject>()
            listCouple = ArrayList<EmojiObject>()
            listEmojiChar1 = ArrayList()
            listEmojiChar2 = ArrayList()
            listEmojiChar3 = ArrayList()
            listEmojiChar4 = ArrayList()
            listPack = ArrayList<EmojiObject>()
            listEmotcon = ArrayList<EmojiObject>()
            listMakeEmoji = ArrayList()
            listPeople = getAllNameImageByType(this@MyKeyboardFontService,"emoji/people")
            listFlag = getAllNameImageByType( this@MyKeyboardFontService,"emoji/flag")
            listHouse = getAllNameImageByType(this@MyKeyboardFontService,"emoji/house")
            listObject = getAllNameImageByType(this@MyKeyboardFontService,"emoji/objects")
            listNature = getAllNameImageByType(this@MyKeyboardFontService,"emoji/nature")
            listSymbols = getAllNameImageByType(this@MyKeyboardFontService,"emoji/symbols")
            listSport = getAllNameImageByType(this@MyKeyboardFontService,"emoji/sport")
            listBody = getAllNameImageByType(this@MyKeyboardFontService,"emoji/body")
            listCouple = getAllNameImageByType(this@MyKeyboardFontService,"emoji/couple")
            listEmotcon = getAllNameImageByType(this@MyKeyboardFontService,"emoji/emoticons")
            listPack = getAllNameImageByType(this@MyKeyboardFontService,"emoji/pack")
            listEmojiChar1 = ultilData?.setEmojiChart1()
            listEmojiChar2 = ultilData?.setEmojiChart2()
            listEmojiChar3 = ultilData?.setEmojiChart3()
            listEmojiChar4 = ultilData?.setEmojiChart4()
            // May set listMakeEmoji to null when the folder is missing, a case setupEmoji checks
            // for.
            listMakeEmoji = loadImgFromSdCard()

            return null
        }
    }

    /**
     * Queries MediaStore for the file-path column of every external image. It returns an empty
     * list without the storage permission, or when the query returns no cursor.
     */
    fun getAllShownImagesPath(context: Context): List<String> {
        val listOfAllImages = ArrayList<String>()
        if (PermissionManager.isExternalPermission(context)) {
            val projection =
                arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)
            if (cursor != null) {
                val column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    listOfAllImages.add(cursor.getString(column_index_data))
                }
                cursor.close()
            }
        }
        return listOfAllImages
    }

    /**
     * Reapplies the theme when Constant.UPDATE_THEME arrives, but only if a view has been
     * inflated. setUpTheme cancels the timer first, so a running slideshow is stopped before any
     * new one starts.
     */
    val updateThemeBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding?.mainKeyboard?.let {
                setUpTheme(it)
            }
        }
    }
}
