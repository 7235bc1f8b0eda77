/*
 * Lets the user build or edit a keyboard theme against a live preview keyboard and then hand it to
 * a preview screen. initView picks the starting theme: one passed in the intent for editing, or
 * otherwise a default looked up by name in the theme database. It applies that theme's background,
 * key colors, opacity, corner radius, spacing, font, animation and sound to the preview view. Six
 * tool fragments sit in a pager. Their static callbacks, set in viewListener, update the view and
 * write into the companion-held models that initView assigned. The preview button copies those
 * models back into the theme, saves a thumbnail, stores the theme as JSON and broadcasts an update
 * before opening the preview or a permission dialog.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.welvora.library.ads.admob.Admob
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.elvanex.diykeyboard.keyboardmaker.ads.loadCollapsibleBannerFloor
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityCreateThemeBinding
import com.elvanex.diykeyboard.keyboardmaker.dialog.DialogConfirm
import com.elvanex.diykeyboard.keyboardmaker.dialog.DialogReward
import com.elvanex.diykeyboard.keyboardmaker.dialog.PermissionDialog
import com.elvanex.diykeyboard.keyboardmaker.dialog.WatchAdsDialog
import com.elvanex.diykeyboard.keyboardmaker.extensions.gone
import com.elvanex.diykeyboard.keyboardmaker.extensions.getBitmapFromView
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.extensions.visible
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.ViewPagerCreateAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.AnimationFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.BackgroundFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.FontsFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.KeyFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.SoundFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments.SpaceFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.testkeyboard.PreviewKeyboardActivity
import com.elvanex.diykeyboard.keyboardmaker.model.KeyBackgroundModel
import com.elvanex.diykeyboard.keyboardmaker.model.KeyModel
import com.elvanex.diykeyboard.keyboardmaker.model.SpaceModel
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils.getBoolean
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils.putBoolean
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils.putString
import com.elvanex.diykeyboard.keyboardmaker.utils.AdsHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.AdsKey.COLLAPSE_CUSTOMIZE
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.AdsKey.INTER_ALL
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.AdsKey.INTER_SAVE
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.AdsKey.NATIVE_CUSTOMIZE
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.AdsKey.NATIVE_HOME
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.AdsKey.REWARDED_ALL
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.AdsKey.REWARDED_CUSTOM
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.CreateTool
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.PermissionManager
import com.elvanex.diykeyboard.keyboardmaker.utils.ThemeDataBaseManager
import com.elvanex.diykeyboard.keyboardmaker.views.MyKeyboard
import com.elvanex.diykeyboard.keyboardmaker.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateThemeActivity : BaseActivity<ActivityCreateThemeBinding>() {
    private var adView: AdView? = null
    /**
     * Bound to the main looper, so the shuffle runnable always runs on the UI thread. The
     * background callbacks clear every pending message on this handler with
     * removeCallbacksAndMessages(null), not only the shuffle runnable.
     */
    private val shuffleHandler = Handler(Looper.getMainLooper())
    private var collapseReloadJob: Job? = null

    // Cycles the keyboard background through the shuffle images
    private val changerBGRunnable = object : Runnable {


        override fun run() {
            if (isShuffleEnable) {
                // With 3 images the ticks show indexes 0, 1 and 2. On the next tick count is 3,
                // which is greater than 2, so it resets to 0 and the background stays unchanged
                // for that one delay. With an empty list, 0 > -1 holds on every tick, so the loop
                // keeps polling without drawing anything.
                if (count > listImagesShuffle.size - 1) {
                    count = 0
                } else runOnUiThread {


                    // The handler already runs on the main thread, so runOnUiThread runs this
                    // block at once rather than queuing it.
                    binding.keyboardview.background =
                        listImagesShuffle[count].toDrawable(resources)
                    count++
                }
                // The runnable reposts itself whether or not the image changed. The loop ends only
                // when isShuffleEnable is false at a tick or its callbacks are removed from the
                // handler.
                shuffleHandler.postDelayed(this, timeDelay)
            }
        }
    }

    /**
     * Index of the next shuffle image to draw. Only the shuffle runnable advances or resets it.
     */
    var count = 0
    /**
     * Set to true when initView receives a theme through the intent. It decides whether the
     * preview button renames the theme and is sent as IS_EDIT_THEME.
     */
    private var isEdit = false
    var listImagesShuffle = ArrayList<Bitmap>()
    /**
     * Milliseconds between shuffle frames. It is derived from the theme's bgShuffleCount or from
     * the seconds value the shuffle callback receives.
     */
    var timeDelay = 5000L
    var isShuffleEnable = true
    /**
     * The tool last shown in the pager. When a reward dialog is dismissed, the tool view is reset
     * to this selection so the highlighted tab matches the visible page.
     */
    var currentType: CreateTool = CreateTool.BACKGROUND

    /**
     * Static state that outlives any one activity instance. initView resets every field, so each
     * launch starts from fresh models rather than from a previous session's edits.
     */
    companion object {

        var isEdited: Boolean = false
        var currentTheme: ThemeCreatedModel? = ThemeCreatedModel()
        var backgroundModel: KeyBackgroundModel? = KeyBackgroundModel()
        var keyModel: KeyModel? = KeyModel()
        var spaceModel: SpaceModel? = SpaceModel()
    }

    override fun getSetViewBinding(): ActivityCreateThemeBinding =
        ActivityCreateThemeBinding.inflate(LayoutInflater.from(this))

    var themeName = ""
    override fun initView() {
        // The flag is static and would otherwise carry over from an earlier session. ivBack reads
        // it to decide whether leaving needs confirmation.
        isEdited = false
        AdsHelper.loadInter(this, INTER_SAVE, INTER_ALL)
        AdsHelper.loadReward(this, REWARDED_ALL, REWARDED_CUSTOM)
        AdsHelper.loadNative(
            this,
            this,
            binding.frNative,
            NATIVE_HOME,
            NATIVE_CUSTOMIZE,
            R.layout.layout_native_lang_btn_above,
            R.layout.shimmer_native_lang,
            R.layout.layout_native_lang_btn_above,
            true
        )

        EventTrackingHelper.logEvent(this, "customize_view")



        // System back always returns RESULT_OK and finishes without a prompt. The ivBack button
        // runs its confirmation check first and then routes through this same callback.
        onBackPressedDispatcher.addCallback {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // The watch-ads strip is hidden outright when the REWARDED_ALL condition fails. Otherwise
        // checkRewardAll decides its visibility from the unlock flags.
        if (!Admob.getInstance().checkCondition(this, REWARDED_ALL)) {
            binding.llWatchAds.gone()
        } else {
            checkRewardAll()
        }

        binding.llWatchAds.tap {
            Log.i("mmmm", SharePrefUtils.getInteger(this, SharePrefUtils.ADS_WATCH).toString())
            binding.layoutWatchAds.tvAdsWatched.text =
                SharePrefUtils.getInteger(this, SharePrefUtils.ADS_WATCH).toString()
            // Progress assumes two watched ads fill the bar. For example, 1 watched gives (1 / 2f)
            // * 100 = 50, and 2 watched gives 100.
            binding.layoutWatchAds.pbAds.progress =
                ((SharePrefUtils.getInteger(this, SharePrefUtils.ADS_WATCH) / 2f) * 100).toInt()

            // The first lambda refreshes the watched count and progress after each ad. The second
            // hides the strip and redraws the tool list once the dialog reports completion.
            val dialog = WatchAdsDialog({
                Log.i("mmmm2", "on")

                binding.layoutWatchAds.tvAdsWatched.text =
                    SharePrefUtils.getInteger(this, SharePrefUtils.ADS_WATCH).toString()
                binding.layoutWatchAds.pbAds.progress =
                    ((SharePrefUtils.getInteger(this, SharePrefUtils.ADS_WATCH) / 2f) * 100).toInt()

            }, {
                binding.llWatchAds.gone()

                binding.createThemeToolView.adapter!!.notifyDataSetChanged()


            })
            dialog.show(supportFragmentManager, dialog.tag)
        }

        // Unique to the millisecond for each launch. It names the cache folder and the file of the
        // thumbnail saved by the preview button.
        themeName = "Theme_" + System.currentTimeMillis()

        // The models are reset before loading so that nothing from the static companion survives
        // if the theme lookup below yields nothing.
        currentTheme = ThemeCreatedModel()
        backgroundModel = KeyBackgroundModel()
        keyModel = KeyModel()
        spaceModel = SpaceModel()
        // On API 33 and above, the typed getSerializableExtra is used. Below that, the untyped
        // call plus a safe cast turns a missing or wrong-typed extra into null, which selects the
        // default-theme branch.
        val themeEdit = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(Constant.CreateThemeKey.THEME_EDIT, ThemeCreatedModel::class.java)
        } else {
            intent.getSerializableExtra(Constant.CreateThemeKey.THEME_EDIT) as? ThemeCreatedModel
        }
        // The database is initialised before getThemeByName reads from it.
        ThemeDataBaseManager.initDatabase(this)
        if (themeEdit == null) {
            isEdit = false
            // The lookup uses the default theme's name, or the literal fallback when that name is
            // null.
            currentTheme =
                ThemeDataBaseManager.getThemeByName(Constant.defaultTheme.name ?: "Sample Templates")
            // Glide loads the first background path asynchronously. The preview keeps its layout
            // background until the bitmap arrives.
            Glide.with(this)
                .asBitmap()
                .load(currentTheme?.backGround?.bg?.first())
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        bm: Bitmap,
                        p1: Transition<in Bitmap>?
                    ) {
                        binding.keyboardview.background =
                            BitmapDrawable(resources, bm)
                    }

                    // Nothing is done on clear, so the last bitmap set stays as the background.
                    override fun onLoadCleared(p0: Drawable?) {

                    }
                })
        } else {
            isEdit = true
            themeEdit.let {
                currentTheme = it
                // A single image is shown as a static background. The else-if branch is reached
                // only for two or more images, because the size-1 case is already taken. A null or
                // empty list leaves the layout background in place.
                if (it.backGround?.bg?.size == 1) {
                    Glide.with(this)
                        .asBitmap()
                        .load(currentTheme?.backGround?.bg?.first())
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                bm: Bitmap,
                                p1: Transition<in Bitmap>?
                            ) {
                                binding.keyboardview.background =
                                    BitmapDrawable(resources, bm)
                            }

                            override fun onLoadCleared(p0: Drawable?) {

                            }
                        })
                } else if ((it.backGround?.bg?.isNotEmpty() == true) && (it.backGround?.bg?.size ?: 0) >= 1) {
                    listImagesShuffle.clear()
                    it.backGround!!.bg?.forEach {
                        // Every image is decoded synchronously on the main thread before the
                        // shuffle starts.
                        listImagesShuffle.add(BitmapFactory.decodeFile(it))
                    }
                    // bgShuffleCount is in seconds. For example, 3 becomes 3000 ms, and a null
                    // value becomes 5 * 1000 = 5000 ms.
                    timeDelay =
                        (it.backGround!!.bgShuffleCount?.toLong() ?: 5) * 1000
                    // The first frame appears 500 ms after setup rather than after a full delay.
                    shuffleHandler.postDelayed(changerBGRunnable, 500)
                }

            }
        }
        // These now reference the same objects as currentTheme's fields, so callback edits also
        // change currentTheme. If currentTheme is null, all three are null and every ?. write in
        // the callbacks does nothing.
        keyModel = currentTheme?.key
        backgroundModel = currentTheme?.backGround
        spaceModel = currentTheme?.space

        // The order fixes the pager indexes that setOnToolSelect uses: 0 background, 1 key, 2
        // fonts, 3 space, 4 animation, 5 sound.
        val lsFrg = arrayListOf<Fragment>()
        lsFrg.add(BackgroundFragment())
        lsFrg.add(KeyFragment())
        lsFrg.add(FontsFragment())
        lsFrg.add(SpaceFragment())
        lsFrg.add(AnimationFragment())
        lsFrg.add(SoundFragment())

        binding.vpCreate.adapter = ViewPagerCreateAdapter(this, lsFrg)
        // A limit of 6 keeps every tool page alive once created, so switching tools does not
        // recreate fragments.
        binding.vpCreate.offscreenPageLimit = lsFrg.size
        // Swiping is disabled so pages change only through the tool view, where the reward gate is
        // checked.
        binding.vpCreate.isUserInputEnabled = false

        binding.keyboardview.keyboard = MyKeyboard(this, R.xml.qwerty)
        // Each color falls back to the default theme's value when the model has none.
        // Color.parseColor throws IllegalArgumentException on a malformed color string.
        binding.keyboardview.setKeyBackground(
            Color.parseColor(
                keyModel?.keyBgColor ?: Constant.defaultTheme.key?.keyBgColor
            ),
            Color.parseColor(
                keyModel?.strKeyBgColor ?: Constant.defaultTheme.key?.strKeyBgColor

            ),
            4,
            keyModel?.keyCornerRadius ?: 30
        )
        binding.keyboardview.setNonKeyBackground(
            Color.parseColor(
                keyModel?.bgNonKeyColor ?: Constant.defaultTheme.key?.bgNonKeyColor
            ),
            Color.parseColor(
                keyModel?.strNonKeyColor ?: Constant.defaultTheme.key?.strNonKeyColor
            )
        )
        binding.keyboardview.setImageButton(
            R.drawable.img_shift, R.drawable.img_dot_white,
            R.drawable.img_delete, R.drawable.emoji_white,
            R.drawable.img_switch_keyboard_white,
            R.drawable.img_enter, R.drawable.img_space
        )

        binding.keyboardview.setPreviewEnabled(false)

        binding.keyboardview.setColorTextSpace(Color.parseColor(keyModel?.keyColor ?: Constant.defaultTheme.key?.keyColor))

        binding.keyboardview.colorText(
            Color.parseColor(keyModel?.keyColor
                    ?: Constant.defaultTheme.key?.keyColor), Color.parseColor(
                keyModel?.keyColor
                    ?: Constant.defaultTheme.key?.keyColor
            )
        )
        binding.keyboardview.invalidateAllKeys()

        // The percentage is mapped to an alpha from 0 to 255. For example, 100 gives 255, and 50
        // gives 127 because 127.5 is truncated.
        binding.keyboardview.setbgOpacity(
            (255 * ((keyModel?.keyOpacity ?: 100) / 100f)).toInt()
        )

        // The percentage is scaled to the range 0 to 90. For example, the default 30 gives 27.
        // setKeyBackground above receives the unscaled value.
        binding.keyboardview.setKeyBGCornerRadius(
            (90 * ((keyModel?.keyCornerRadius ?: 30) / 100f)).toInt()
        )
        binding.keyboardview.setTextSize(
            (spaceModel?.textSize ?: 30).toFloat()
        )
        binding.keyboardview.setPaddingHorizon(spaceModel?.keySpaceColum ?: 0)
        binding.keyboardview.setPaddingTop(spaceModel?.keySpaceRow ?: 0)
        // The font file name comes from keyFont under assets/fonts. createFromAsset throws if that
        // asset does not exist.
        binding.keyboardview.setTypeface(
            Typeface.createFromAsset(
                assets,
                "fonts/${currentTheme?.keyFont}"
            )
        )

        // A null or empty path clears the animation. Otherwise the Lottie JSON is read from the
        // file and, once parsed, loops indefinitely. FileInputStream throws if the file is
        // missing.
        val animPath = currentTheme?.keyAnimation
        if (animPath.isNullOrEmpty()) {
            binding.keyboardview.lottieAnimationView.clearAnimation()
            binding.keyboardview.lottieAnimationView.setImageDrawable(null)
        } else {
            val file = File(animPath)
            LottieCompositionFactory.fromJsonInputStream(
                FileInputStream(file),
                file.name
            ).addListener {
                Log.e("OKLA", it.toString())
                binding.keyboardview.lottieAnimationView.setComposition(it)
                binding.keyboardview.lottieAnimationView.repeatCount = LottieDrawable.INFINITE
                binding.keyboardview.lottieAnimationView.playAnimation()
            }

        }

        // A null sound path leaves the view's sound unchanged.
        val mediaPath = currentTheme?.keySound
        if (mediaPath != null) {
            binding.keyboardview.setSoundPath(mediaPath)
        }
    }

    /**
     * The banner frame is made visible before loading, so space is reserved even while the ad
     * request is pending.
     */
    private fun loadCollapseBanner() {
        binding.frAds.visibility = View.VISIBLE
        loadCollapsibleBannerFloor(
            this,
            this,
            binding.frAds,
            COLLAPSE_CUSTOMIZE,
            COLLAPSE_CUSTOMIZE, "bottom"
        )
    }

    override fun viewListener() {
        loadCollapseBanner()
        // Both branches go through the dispatcher, so leaving always ends in the back callback
        // from initView, which sets RESULT_OK and finishes.
        binding.ivBack.setOnClickListener {
            if (isEdited) {
                DialogConfirm(this) {
                    onBackPressedDispatcher.onBackPressed()
                }.show()
            } else
                onBackPressedDispatcher.onBackPressed()
        }

        // Tools 1 to 5 are locked when three things hold: the REWARDED_CUSTOM condition passes,
        // that tool's preference flag is true, and UNLOCK_REWARD is false. A locked tool opens a
        // reward dialog. Watching shows a rewarded ad with the tool-specific callback, and
        // dismissing restores the previous tab. An unlocked tool switches the page and records
        // currentType.
        binding.createThemeToolView.setOnToolSelect {
            when (it) {
                1 -> {
                    if (Admob.getInstance()
                            .checkCondition(this, REWARDED_CUSTOM) && getBoolean(this, Constant.KEYS)
                        && !getBoolean(this, SharePrefUtils.UNLOCK_REWARD)
                    ) {
                        DialogReward(this, {
                            AdsHelper.showReward(
                                this,
                                REWARDED_ALL, REWARDED_CUSTOM, UnlockKeysRewardCallback(
                                    this, it
                                ), true
                            )
                        }) {
                            binding.createThemeToolView.setSelectTool(currentType)
                        }.show()
                    } else {
                        binding.vpCreate.currentItem = it
                        currentType = CreateTool.KEYS
                    }
                }

                2 -> {
                    if (Admob.getInstance()
                            .checkCondition(this, REWARDED_CUSTOM) && getBoolean(this, Constant.FONTS)
                        && !getBoolean(this, SharePrefUtils.UNLOCK_REWARD)
                    ) {
                        DialogReward(this, {
                            AdsHelper.showReward(
                                this,
                                REWARDED_ALL, REWARDED_CUSTOM, UnlockFontsRewardCallback(
                                    this, it
                                ), true
                            )
                        }) {
                            binding.createThemeToolView.setSelectTool(currentType)
                        }.show()
                    } else {
                        currentType = CreateTool.FONTS
                        binding.vpCreate.currentItem = it
                    }
                }

                3 -> {
                    if (Admob.getInstance()
                            .checkCondition(this, REWARDED_CUSTOM) && getBoolean(this, Constant.SPACE)
                        && !getBoolean(this, SharePrefUtils.UNLOCK_REWARD)
                    ) {
                        DialogReward(this, {
                            AdsHelper.showReward(
                                this,
                                REWARDED_ALL, REWARDED_CUSTOM, UnlockSpaceRewardCallback(
                                    this, it
                                ), true
                            )
                        }) {
                            binding.createThemeToolView.setSelectTool(currentType)
                        }.show()
                    } else {
                        currentType = CreateTool.SPACE
                        binding.vpCreate.currentItem = it
                    }
                }

                4 -> {
                    if (Admob.getInstance()
                            .checkCondition(this, REWARDED_CUSTOM) && SharePrefUtils.getBoolean(
                            this,
                            Constant.ANIMATION
                        ) && !getBoolean(this, SharePrefUtils.UNLOCK_REWARD)
                    ) {
                        DialogReward(this, {
                            AdsHelper.showReward(
                                this,
                                REWARDED_ALL, REWARDED_CUSTOM, UnlockAnimationRewardCallback(
                                    this, it
                                ), true
                            )
                        }) {
                            binding.createThemeToolView.setSelectTool(currentType)
                        }.show()
                    } else {
                        currentType = CreateTool.ANIMATION
                        binding.vpCreate.currentItem = it
                    }
                }

                5 -> {
                    if (Admob.getInstance()
                            .checkCondition(this, REWARDED_CUSTOM) && SharePrefUtils.getBoolean(
                            this,
                            Constant.SOUND
                        ) && !getBoolean(this, SharePrefUtils.UNLOCK_REWARD)
                    ) {
                        DialogReward(this, {
                            AdsHelper.showReward(
                                this,
                                REWARDED_ALL, REWARDED_CUSTOM, UnlockSoundRewardCallback(
                                    this, it
                                ), true
                            )
                        }) {
                            binding.createThemeToolView.setSelectTool(currentType)
                        }.show()
                    } else {
                        currentType = CreateTool.SOUND
                        binding.vpCreate.currentItem = it
                    }
                }

                else -> {
                    currentType = CreateTool.BACKGROUND
                    binding.vpCreate.currentItem = it
                }
            }
            // Visibility is re-evaluated after every selection with the same rule as
            // checkRewardAll, plus the REWARDED_ALL check that initView makes.
            if (!Admob.getInstance().checkCondition(this, REWARDED_ALL)) {
                binding.llWatchAds.gone()
            } else if (!getBoolean(this, SharePrefUtils.UNLOCK_REWARD) && (getBoolean(
                    this,
                    Constant.KEYS
                ) || getBoolean(this, Constant.FONTS)
                        || getBoolean(this, Constant.SPACE)
                        || getBoolean(this, Constant.ANIMATION)
                        || getBoolean(this, Constant.SOUND))
            ) {
                binding.llWatchAds.visible()
            } else binding.llWatchAds.gone()

        }
        binding.keyboardview.setPreviewEnabled(false)
        binding.keyboardview.setOnKeyboardActionListener(
            PreviewKeyboardActionListener(binding, this@CreateThemeActivity)
        )


        // Picking a fixed background stops the shuffle first, so no pending tick can overwrite the
        // new image. The image is then saved on an IO coroutine while the view updates
        // immediately.
        BackgroundFragment.setKeyboardBGCallback = { path, name, type ->
            isShuffleEnable = false
            shuffleHandler.removeCallbacks(changerBGRunnable)
            shuffleHandler.removeCallbacksAndMessages(null)
            binding.keyboardview.background = BitmapDrawable(
                resources,
                path
            )

            CoroutineScope(Dispatchers.IO).launch(
                block = SaveFixedBackground(
                    this,
                    path,
                    name
                )
            )

            backgroundModel?.bgType = type
        }

        // Two or more images start a background load on IO and restart the shuffle. The time value
        // is in seconds, so 4 becomes 4000 ms. Exactly one image is loaded through Glide as a
        // static background. An empty list stops the loop but leaves the current background and
        // isShuffleEnable as they were.
        BackgroundFragment.setShuffleBGCallback = { listBG, time, type ->
            backgroundModel?.bgType = type
            shuffleHandler.removeCallbacks(changerBGRunnable)
            shuffleHandler.removeCallbacksAndMessages(null)
            if (listBG.size >= 2) {

                CoroutineScope(
                    Dispatchers.IO + PrintStackTraceHandler()
                ).launch(
                    block = LoadShuffleBackgrounds(
                        this,
                        listBG,
                        time
                    )
                )

                timeDelay = time * 1000L
                // Re-enabled here because an earlier fixed-background pick sets it to false, and
                // the runnable stops at once while it is false.
                isShuffleEnable = true
                shuffleHandler.postDelayed(changerBGRunnable, 500)
            } else if (listBG.size == 1) {
                isShuffleEnable = false
                shuffleHandler.removeCallbacks(changerBGRunnable)
                shuffleHandler.removeCallbacksAndMessages(null)

                Glide.with(this)
                    .asBitmap()
                    .load(listBG.firstOrNull())

                    .into(
                        SingleShuffleBackgroundTarget(
                            this,
                            listBG
                        )
                    )

            }
        }

        // Each key callback applies the color string to the preview and stores that same string in
        // keyModel, which the preview button later copies into the theme.
        KeyFragment.setTextColorCallBack = {
            binding.keyboardview.colorText(Color.parseColor(it), Color.parseColor(it))
            binding.keyboardview.setColorTextSpace(Color.parseColor(it))
            keyModel?.keyColor = it
        }

        KeyFragment.setKeyBorderColorCallBack = {
            binding.keyboardview.setKeyBorderColor(Color.parseColor(it))
            keyModel?.strKeyBgColor = it
        }

        KeyFragment.setKeyFillColorCallBack = {
            binding.keyboardview.setKeyFillColor(Color.parseColor(it))
            keyModel?.keyBgColor = it
        }
        KeyFragment.setNonBorderColorCallBack = {
            binding.keyboardview.setNonKeyBorderColor(Color.parseColor(it))
            keyModel?.strNonKeyColor = it
        }

        KeyFragment.setNonFillColorCallBack = {
            binding.keyboardview.setNonKeyFillColor(Color.parseColor(it))
            keyModel?.bgNonKeyColor = it
        }
        // The view gets the 0-to-90 scaled radius while the model keeps the raw percentage. For
        // example, 50.0 gives 45 on the view and stores 50.
        KeyFragment.setCornerRadiusCallBack = {
            binding.keyboardview.setKeyBGCornerRadius((90 * (it / 100f)).toInt())
            keyModel?.keyCornerRadius = it.toInt()
        }

        KeyFragment.setOpacityCallBack = {
            binding.keyboardview.setbgOpacity((255 * (it / 100f)).toInt())
            keyModel?.keyOpacity = it.toInt()
        }

        FontsFragment.setFontCallback = {
            binding.keyboardview.setTypeface(
                Typeface.createFromAsset(
                    assets,
                    "fonts/${it}"
                )
            )
            currentTheme?.keyFont = it
        }

        // The value is truncated before use, so the view and the model agree. For example, 14.7
        // becomes 14 in both.
        SpaceFragment.setTextSize = {
            binding.keyboardview.setTextSize(it.toInt().toFloat())
            spaceModel?.textSize = it.toInt()
        }

        // Keyboard height is only stored. The preview keyboard here is not resized.
        SpaceFragment.setKeyboardHeight = {
            spaceModel?.keyHeight = it.toInt()
        }


        SpaceFragment.setPaddingTop = {
            binding.keyboardview.setPaddingTop(it.toInt())
            spaceModel?.keySpaceRow = it.toInt()
        }
        SpaceFragment.setPaddingHorizion = {
            binding.keyboardview.setPaddingHorizon(it.toInt())
            spaceModel?.keySpaceColum = it.toInt()

        }

        // Passing null or empty for both values clears the animation. Whenever name is non-empty,
        // path must be non-null, or the !! throws. The path is stored even when empty, and
        // initView treats that as no animation.
        AnimationFragment.setAnimAction = { path, name ->
            if (path.isNullOrEmpty() && name.isNullOrEmpty()) {
                binding.keyboardview.lottieAnimationView.clearAnimation()
                binding.keyboardview.lottieAnimationView.setImageDrawable(null)

            } else {
                val file = File(path!!)

                LottieCompositionFactory.fromJsonInputStream(
                    FileInputStream(file),
                    name
                ).addListener {
                    Log.e("OKLA", it.toString())
                    binding.keyboardview.lottieAnimationView.setComposition(it)
                    binding.keyboardview.lottieAnimationView.repeatCount =
                        LottieDrawable.INFINITE
                    binding.keyboardview.lottieAnimationView.playAnimation()
                }
            }
            currentTheme?.keyAnimation = path
        }

        SoundFragment.setSoundCallBack = {

            binding.keyboardview.setSoundPath(it)
            currentTheme?.keySound = it
        }
        // The models are copied back into the theme and a thumbnail is captured from the keyboard
        // container. The theme is then stored and announced before the permission check, so it is
        // saved even when the permission dialog opens instead of the preview.
        binding.btnPreview.setOnClickListener {
            EventTrackingHelper.logEvent(this, "customize_preview_view")

            currentTheme?.key = keyModel
            currentTheme?.backGround = backgroundModel
            currentTheme?.space = spaceModel
            val bitmap =
                binding.keyboardContianer.getBitmapFromView()
            // saveBitmapToCache returns an empty string when the PNG could not be written, and
            // that empty string becomes the thumbnail value.
            currentTheme?.thumbNail =
                saveBitmapToCache(bitmap, "THUMBNAIL_CREATED", themeName, "$themeName" + "_thumbNail.png")
            // Only new themes are renamed. An edited theme keeps the name it arrived with.
            if (!isEdit) {
                // Uses the default locale and the 12-hour hh pattern with no AM/PM marker.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss")
                val strDate: String = dateFormat.format(System.currentTimeMillis())
                currentTheme?.name = getString(R.string.app_name) + " Theme " + strDate
            }

            putBoolean(
                this, Constant.IS_THEME_CREATED,
                true
            )
            putString(
                this@CreateThemeActivity,
                Constant.CreateThemeKey.CREATE_THEME_ID,
                Gson().toJson(currentTheme)
            )
            updateThemes()
            // The preview opens only when this keyboard is both enabled and the default input
            // method. Otherwise the permission dialog is shown and no interstitial is attempted.
            if (PermissionManager.checkKeyboardEnable(this@CreateThemeActivity) && PermissionManager.checkIfDefaultKB(
                    this@CreateThemeActivity
                )
            ) {
                val intent = Intent(this@CreateThemeActivity, PreviewKeyboardActivity::class.java)
                intent.putExtra("IS_EDIT_THEME", isEdit)
                AdsHelper.showInter(
                    this,
                    INTER_SAVE, INTER_ALL,
                    OpenPreviewCallback(
                        this@CreateThemeActivity,
                        intent
                    ), true
                )
            } else PermissionDialog().show(supportFragmentManager, "okla")

        }

    }

    override fun dataObservable() {

    }

    /**
     * Removing the runnable stops the self-reposting shuffle loop once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        shuffleHandler.removeCallbacks(changerBGRunnable)

        collapseReloadJob?.cancel()
        collapseReloadJob = null

    }

    override fun onPause() {
        super.onPause()

        collapseReloadJob?.cancel()
        collapseReloadJob = null
    }

    private fun updateThemes() {
        // The broadcast carries only the UPDATE_THEME action, with no extras.
        sendBroadcast(Intent().apply {
            action = Constant.UPDATE_THEME
        })
    }

    /**
     * Registered in a property initializer, which satisfies the Activity Result API rule that
     * registration happen before the activity is started.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            when (it.resultCode) {
                RESULT_OK -> {
                }
            }
        }

    /**
     * Writes the bitmap to cacheDir/type/theme/name, replacing any existing file, and returns its
     * absolute path, or an empty string if no file exists afterwards. For example,
     * ("THUMBNAIL_CREATED", "Theme_1", "Theme_1_thumbNail.png") gives
     * …/cache/THUMBNAIL_CREATED/Theme_1/Theme_1_thumbNail.png.
     */
    internal fun saveBitmapToCache(bitmap: Bitmap, type: String, theme: String, name: String): String {

        // On the right-hand side, cacheDir still refers to the Activity's cache directory, because
        // the local val of the same name is not yet in scope.
        val cacheDir = File(cacheDir, type)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        val themeDir = File(cacheDir, theme)
        if (!themeDir.exists()) {
            themeDir.mkdirs()
        }

        val file = File(themeDir, name)
        if (file.exists()) {
            file.delete()
        }

        var path = ""
        try {
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
            }

        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("Save_File_erro", e.message.toString())
        } finally {
            if (file.exists()) {
                path = file.absolutePath
            }
        }
        return path
    }


    /**
     * The strip is shown only when rewards are not globally unlocked and at least one tool flag is
     * set. For example, with UNLOCK_REWARD false and only FONTS true, it is visible. With
     * UNLOCK_REWARD true, it stays hidden whatever the flags are.
     */
    internal fun checkRewardAll() {
        if (!getBoolean(this, SharePrefUtils.UNLOCK_REWARD) && (getBoolean(
                this,
                Constant.KEYS
            ) || getBoolean(this, Constant.FONTS)
                    || getBoolean(this, Constant.SPACE)
                    || getBoolean(this, Constant.ANIMATION)
                    || getBoolean(this, Constant.SOUND))
        ) {
            binding.llWatchAds.visible()
        } else binding.llWatchAds.gone()
    }
}
