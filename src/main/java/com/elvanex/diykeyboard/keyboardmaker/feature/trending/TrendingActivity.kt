/*
 * Shows the themes of one category, read from the intent, in a two-column grid and lets the user
 * preview, download or apply them. dataObservable filters the HomeViewModel theme list by
 * category. When consent and the ad flags allow, it inserts blank ThemeModel placeholders for
 * native ads. If the native ad comes back null, entries with an empty background are removed
 * again. A download runs a timer-driven progress display next to theme.downloadTheme. Applying may
 * show an interstitial first, then writes the theme to preferences, broadcasts UPDATE_THEME and
 * opens SuccessActivity, while a CountDownTimer periodically drops and reloads the native ad.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.trending

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.welvora.library.ump.AdsConsentManager
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityTrendingBinding
import com.elvanex.diykeyboard.keyboardmaker.dialog.ActivatePermissionDialog
import com.elvanex.diykeyboard.keyboardmaker.dialog.PreviewBottomSheet
import com.elvanex.diykeyboard.keyboardmaker.extensions.downloadTheme
import com.elvanex.diykeyboard.keyboardmaker.extensions.getFilePath
import com.elvanex.diykeyboard.keyboardmaker.extensions.isDownloaded
import com.elvanex.diykeyboard.keyboardmaker.extensions.launchActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.home.adapters.HomeThemeAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.home.viewmodels.HomeViewModel
import com.elvanex.diykeyboard.keyboardmaker.feature.success.SuccessActivity
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.CommonAds
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.AdsKey
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.ThemeCategory
import com.elvanex.diykeyboard.keyboardmaker.utils.PermissionManager
import java.util.Timer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendingActivity : BaseActivity<ActivityTrendingBinding>() {
    /**
     * The adapter holds this same list, and dataObservable rebuilds it in place, so changes only
     * show after a notify call.
     */
    private val themes = ArrayList<ThemeModel>()
    private val themeAdapter: HomeThemeAdapter by lazy { HomeThemeAdapter(themes, this) }
    private val viewModel: HomeViewModel by lazy { HomeViewModel() }
    /**
     * Null when the intent has no matching extra; the title is then blank and the category filter
     * compares against null, which no split part equals.
     */
    private var category: ThemeCategory? = null

    override fun getSetViewBinding(): ActivityTrendingBinding {
        return ActivityTrendingBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // Starts with no cached native ad; the nativeTheme observer fills it once the view model
        // delivers one.
        CommonAds.nativeTheme = null
        CommonAds.loadInterApply(this)
        // API 33 added the typed getSerializableExtra overload; older versions use the untyped
        // call, and the safe cast yields null on a type mismatch.
        category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(Constant.HEADER_TRENDING, ThemeCategory::class.java)
        } else {
            intent.getSerializableExtra(Constant.HEADER_TRENDING) as? ThemeCategory
        }
        binding.tvCategoryName.text = category?.let { getString(it.nameId) }
        if (Admob.getInstance().checkCondition(this, AdsKey.NATIVE_THEME)) {
            val layoutManager = GridLayoutManager(this, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // (position + 1) % 5 == 0 holds at 4, 9, 14 and so on, so those cells span
                    // both columns, the same positions where dataObservable inserts placeholders.
                    if ((position + 1) % 5 == 0) return 2
                    return 1
                }

            }
            binding.rcvThemeDetail.layoutManager = layoutManager
        } else {
            binding.rcvThemeDetail.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        }

        binding.rcvThemeDetail.adapter = themeAdapter
        // getAllTheme feeds themeLiveData and loadNative feeds nativeTheme; dataObservable handles
        // both results.
        viewModel.getAllTheme()
        viewModel.loadNative(this)
        // Back always finishes with RESULT_OK, and ivBack routes through this same dispatcher.
        this.onBackPressedDispatcher.addCallback {
            setResult(Activity.RESULT_OK)
            finish()
        }
        loadNative()
    }

    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // With the remote Test_permission flag on, a disabled keyboard only triggers the
        // permission dialog; the download starts either way.
        themeAdapter.downloadCallBack = { theme ->
            if (SharePrefUtils.getRemoteUpdate(this, "Test_permission")) {
                if (!PermissionManager.checkKeyboardEnable(this)) {
                    val dialog = ActivatePermissionDialog(onPermissionOk = {})
                    dialog.show(supportFragmentManager, dialog.tag)
                }
                onDownloadTheme(theme)
            } else {
                onDownloadTheme(theme)
            }
        }

        // When the flag is on, applying needs the keyboard both enabled and default; otherwise the
        // dialog's OK callback continues the apply.
        themeAdapter.applytheme = { theme ->
            if (SharePrefUtils.getRemoteUpdate(this, "Test_permission")) {
                if (PermissionManager.checkKeyboardEnable(this) && PermissionManager.checkIfDefaultKB(this)) {
                    onApplyTheme(theme)
                } else {
                    val dialog = ActivatePermissionDialog(onPermissionOk = {
                        onApplyTheme(theme)
                    })
                    dialog.show(supportFragmentManager, dialog.tag)
                }
            } else {
                onApplyTheme(theme)
            }
        }

        // Falls back to TRENDING when no category came in the intent; if newInstance returns null,
        // nothing is shown.
        themeAdapter.themeClickCallback = { theme ->
            val sheet = PreviewBottomSheet.newInstance(data = theme, category ?: ThemeCategory.TRENDING)
            previewDialog = sheet
            if (sheet != null) {
                sheet.seemoreCallBack = {
                    previewDialog?.dismiss()
                }
                // Reloading on dismiss reruns the observer, which re-checks isDownloaded and the
                // file paths.
                sheet.dismiss = {
                    viewModel.getAllTheme()
                }
                sheet.applyCallback = {
                    Toast.makeText(this, sheet.getString(R.string.apply_theme_success), Toast.LENGTH_SHORT)
                        .show()
                    updateThemes()

                    launchActivity<SuccessActivity>()
                }
            }
            previewDialog?.show(supportFragmentManager, "okla")
        }
    }

    /**
     * The progress display and the real download run independently: the timer reaches 100 after
     * about 2 s (20 steps of 100 ms), whenever downloadTheme actually finishes.
     */
    private fun onDownloadTheme(theme: ThemeModel) {
        theme.isDownloading = true
        themeAdapter.notifyDataSetChanged()
        startDownload({ progress ->
            theme.progressCount = progress
            // The position is looked up on every tick, because inserting and removing placeholders
            // can shift it.
            themeAdapter.notifyItemChanged(themes.indexOf(theme))
        }, {
            // success is invoked on the Timer thread, so the flag change and the notify call are
            // posted to the UI thread.
            runOnUiThread {
                theme.isDownloading = false
                themeAdapter.notifyItemChanged(themes.indexOf(theme))
            }
        })
        // On completion, UPDATE_THEME is broadcast and the list is reloaded so the observer marks
        // the theme as downloaded.
        theme.downloadTheme(this, Constant.All_THEME_PATH) { _, _ ->
            updateThemes()
            viewModel.getAllTheme()
        }
    }

    private fun onApplyTheme(theme: ThemeModel) {
        // The interstitial is shown only when the interval check passes and an ad is loaded;
        // otherwise the theme is applied at once.
        if (CommonAds.isIntervalStartEnable()) {
            if (CommonAds.interApply != null) {
                Admob.getInstance().showInterAds(this, CommonAds.interApply, object : InterCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        // The theme is applied here, after the ad flow ends.
                        applyTheme(theme)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        // A shown ad is dropped and the next one is requested, so each loaded ad
                        // serves at most one apply.
                        CommonAds.interApply = null
                        CommonAds.loadInterApply(this@TrendingActivity)
                    }
                }, AdsKey.INTER_APPLY)
            } else {
                applyTheme(theme)
            }
        } else {
            applyTheme(theme)
        }
    }

    private fun applyTheme(theme: ThemeModel) {
        // Stores this theme's color, font and path as current, and clears the created-theme flag
        // and id so the preferences point to the downloaded theme.
        SharePrefUtils.putString(this, Constant.ThemeKey.THEME_KEY_COLOR, theme.textcolor)
        SharePrefUtils.putString(this, Constant.ThemeKey.THEME_KEY_FONT, theme.keyfont)
        SharePrefUtils.putString(this, Constant.ThemeKey.CURRENT_THEME, theme.downloadPath)
        SharePrefUtils.putBoolean(this, Constant.IS_THEME_CREATED, false)
        SharePrefUtils.putString(this, Constant.CreateThemeKey.CREATE_THEME_ID, "")
        Toast.makeText(this, getString(R.string.apply_theme_success), Toast.LENGTH_SHORT).show()
        updateThemes()

        launchActivity<SuccessActivity> { }
    }

    override fun dataObservable() {
        // Rebuilds themes on each emission, keeping models whose comma-separated category list
        // holds this category's key: "love,trending" matches "trending", but "love, trending" does
        // not, because only the key is trimmed.
        viewModel.themeLiveData.observe(this) { list ->
            themes.clear()
            list?.forEach { themeModel ->
                if (themeModel?.category?.split(",")
                        ?.contains(category?.category?.trim()) == true
                ) {
                    // Download state and path are recomputed against local storage on every
                    // reload, which is how finished downloads show up.
                    themeModel.isDownloaded = themeModel.isDownloaded(this)
                    if (themeModel.isDownloaded) {
                        themeModel.downloadPath = themeModel.getFilePath(this)
                    }
                    themes.add(themeModel)
                }
            }

            if (AdsConsentManager.getConsentResult(this) && SharePrefUtils.getBoolean(this, AdsKey.NATIVE_THEME) && SharePrefUtils.getBoolean(
                    this, AdsKey.all_ads
                )
            ) {
                // Insert an ad placeholder before every fifth position; the size grows as items are added
                var index = 0
                // Trace: with 8 themes, a placeholder goes in at 4 (size 9) and the loop stops at
                // 9; with 9 themes, placeholders go in at 4 and 9.
                while (index < themes.size) {
                    val next = index + 1
                    if (next % 5 == 0) themes.add(index, ThemeModel())
                    index = next
                }
            }
            themeAdapter.notifyDataSetChanged()
        }

        // Caches the native ad for the adapter; a null result strips the placeholders.
        viewModel.nativeTheme.observe(this) { nativeTheme ->
            CommonAds.nativeTheme = nativeTheme
            if (CommonAds.nativeTheme == null) {
                var index = 0
                while (index < themes.size) {
                    // Index still advances after a removal: with placeholders at 4 and 9, removing
                    // 4 shifts the second one to 8, which the loop still reaches.
                    if (themes[index].background == "") themes.remove(themes[index])
                    index++
                }
            }
            themeAdapter.notifyDataSetChanged()
            // Each native result restarts the reload countdown.
            reLoadIntervalNative()
        }

    }

    /**
     * Keeps the open sheet so its seemoreCallBack can dismiss it.
     */
    private var previewDialog: PreviewBottomSheet? = null
    private fun updateThemes() {
        // The intent carries only the UPDATE_THEME action and no extras.
        val intent = Intent()
        intent.action = Constant.UPDATE_THEME
        sendBroadcast(intent)
    }

    /**
     * Each call gets its own counter and Timer, firing every 100 ms from time 0; the success
     * lambda cancels that timer, so concurrent downloads don't share one.
     */
    fun startDownload(callback: (progress: Int) -> Unit, success: () -> Unit) {
        val count = AtomicInteger()
        val timer = Timer()
        // The coroutine only schedules the task; the ticks run on the Timer's own thread either
        // way.
        CoroutineScope(Dispatchers.IO).launch {
            timer.schedule(ProgressTimerTask(count, { success(); timer.cancel() }, this@TrendingActivity, callback), 0, 100)
        }
    }

    /**
     * Fills frTheme with a native ad built from the NATIVE_PERPOP id list; the stored interval is
     * in seconds, so it is multiplied by 1000 for the manager.
     */
    private fun loadNative() {
        binding.frTheme.visibility = View.VISIBLE
        val builder = NativeBuilder(
            this, binding.frTheme,
            R.layout.shimmer_native_lang,  //shimmer layout
            R.layout.layout_native_lang,  //main layout
            R.layout.layout_native_lang  //layout no media
        )
        builder.setListIdAdMain(AdmobApi.getInstance().getListIDByName(AdsKey.NATIVE_PERPOP))
        NativeManager(
            this, this,
            builder,
            AdsKey.NATIVE_CHOSE_THEME
        ).setIntervalReloadNative(SharePrefUtils.getLong(this, AdsKey.INTERVAL_RELOAD_NATIVE) * 1000)
    }

    override fun onResume() {
        super.onResume()
        // CountDownTimer.start restarts from the full duration, so returning to the activity
        // begins a fresh interval.
        countDownTimer?.start()
    }

    var countDownTimer: CountDownTimer? = null

    fun reLoadIntervalNative() {
        // The interval is stored in seconds: 30 gives a 30 000 ms countdown whose one-second ticks
        // do nothing.
        val intervalNative = SharePrefUtils.getLong(this, AdsKey.INTERVAL_RELOAD_NATIVE)
        // The previous timer is cancelled first so only one countdown runs.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(intervalNative * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // On expiry the cached ad is dropped and a new one is requested; the nativeTheme
                // observer then restarts this countdown, forming a cycle.
                CommonAds.nativeTheme = null
                themeAdapter.notifyDataSetChanged()
                viewModel.loadNative(this@TrendingActivity)
            }
        }.apply {
            start()
        }
    }

    override fun onStop() {
        super.onStop()
        // No reload fires while the activity is stopped.
        countDownTimer?.cancel()
    }

}
