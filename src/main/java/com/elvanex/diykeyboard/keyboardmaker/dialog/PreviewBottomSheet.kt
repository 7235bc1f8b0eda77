/*
 * Shows a full-screen bottom sheet that previews one keyboard theme, lets the user download or
 * apply it, and lists other themes as suggestions with native ad slots mixed in. newInstance packs
 * the theme and category into arguments, onCreate reads them back, and onCreateView wires ads, the
 * current-theme header and two LiveData observers from HomeViewModel. The suggestion list is the
 * shared listThemes array: the theme observer rebuilds it, the native-ad observer prunes it, and
 * both then refresh HomeThemeAdapter. Applying a theme writes preferences, broadcasts UPDATE_THEME
 * and calls applyCallback, in some paths after an interstitial ad. A CountDownTimer reloads the
 * native ad on an interval read from preferences, running between onResume and onStop.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ump.AdsConsentManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogPreviewBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.downloadTheme
import com.elvanex.diykeyboard.keyboardmaker.extensions.getFilePath
import com.elvanex.diykeyboard.keyboardmaker.extensions.isDownloaded
import com.elvanex.diykeyboard.keyboardmaker.feature.home.adapters.HomeThemeAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.home.viewmodels.HomeViewModel
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeModel
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.AdsHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.CommonAds
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.ThemeCategory
import com.elvanex.diykeyboard.keyboardmaker.utils.PermissionManager
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewBottomSheet : BottomSheetDialogFragment() {
    /**
     * Null until onCreateView inflates it; every UI touch goes through binding?. so calls made
     * without a view do nothing.
     */
    var binding: DialogPreviewBinding? = null
    /**
     * Theme shown in the header; it is replaced when a suggestion is tapped, and applyTheme uses
     * it by default.
     */
    var currentTheme: ThemeModel? = null
    /**
     * Backing list that is handed to the adapter by reference, so any change here needs a notify
     * call before it shows on screen.
     */
    private val listThemes = arrayListOf<ThemeModel>()
    var type: ThemeCategory? = ThemeCategory.TRENDING
    /**
     * Lazy because requireContext() only works once the fragment is attached; the first access
     * happens in setupCurrentTheme.
     */
    private val themeAdapter: HomeThemeAdapter by lazy {
        HomeThemeAdapter(listThemes, requireContext())
    }
    var dismiss: (() -> Unit)? = null
    var applyCallback: (() -> Unit)? = null
    var seemoreCallBack: (() -> Unit)? = null
    /**
     * Built directly on first use rather than through a provider, so it lives only as long as this
     * fragment instance.
     */
    private val viewModel: HomeViewModel by lazy { HomeViewModel() }
    var countDownTimer: CountDownTimer? = null
    /**
     * Cleared while a header download runs, so the button and suggestion taps are ignored until
     * onDownloadEnd settles both ends.
     */
    var itemClickEnable = true

    companion object {
        /**
         * Stores the theme and its category under the keys that onCreate reads back; fragment
         * arguments survive recreation, unlike the public fields.
         */
        fun newInstance(data: ThemeModel, type: ThemeCategory): PreviewBottomSheet {
            val fragment = PreviewBottomSheet()
            val args = Bundle()
            args.putSerializable("THEME_MODEL", data)
            args.putSerializable("THEME_TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Supplies the style resource the dialog is built with.
     */
    override fun getTheme(): Int {
        return R.style.bottomSheetFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getSerializable("THEME_TYPE") as ThemeCategory
        currentTheme = arguments?.getSerializable("THEME_MODEL") as ThemeModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogPreviewBinding.inflate(inflater, container, false)
        binding?.apply {
            // Stretches the dialog window to fill the screen in both directions.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            LanguageUtil.setLocale(context)
            // Only logs the remote "Test_permission" flag; the flag actually steers behaviour
            // through SharePrefUtils.getRemoteUpdate in the listeners.
            if (RemoteConfigHelper.getInstance().get_config(requireContext(), "Test_permission")) {
                Log.i("@@@@", "on")
            } else {
                Log.i("@@@@", "off")
            }

            // Loads the native ad into the frNative container using the NATIVE_PERPOP key and the
            // language-screen native and shimmer layouts.
            AdsHelper.loadNative(
                requireActivity(),
                requireActivity(),
                frNative,
                Constant.AdsKey.NATIVE_PERPOP,
                Constant.AdsKey.NATIVE_PERPOP,
                R.layout.layout_native_lang,
                R.layout.shimmer_native_lang,
                R.layout.layout_native_lang,
                true
            )
        }
        binding?.apply {
            // Clears any cached native ad and preloads the apply interstitial, so onApplyTheme can
            // find CommonAds.interApply ready later.
            CommonAds.nativeTheme = null
            CommonAds.loadInterApply(requireContext())
            setupCurrentTheme()
            viewListener()
            // Runs each time the view model publishes themes; the isAdded check keeps
            // requireContext() from throwing after the sheet has detached.
            viewModel.themeLiveData.observe(this@PreviewBottomSheet) { themes ->
                if (isAdded) {
                    listThemes.clear()
                    themes?.let {
                        for (theme in it) {
                            // Leaves out the theme already shown in the header and refreshes each
                            // remaining theme's downloaded flag and file path from local storage.
                            if (theme.id != currentTheme?.id) {
                                theme.isDownloaded = theme.isDownloaded(requireContext())
                                if (theme.isDownloaded) {
                                    theme.downloadPath = theme.getFilePath(requireContext())
                                }
                                listThemes.add(theme)
                            }
                        }
                    }
                    // Ad slots are added only when consent was given and both the native-theme and
                    // global ad switches are on.
                    if (AdsConsentManager.getConsentResult(requireContext()) && SharePrefUtils.getBoolean(
                            requireContext(),
                            Constant.AdsKey.NATIVE_THEME
                        ) && SharePrefUtils.getBoolean(requireContext(), Constant.AdsKey.all_ads)
                    ) {
                        // Insert an empty placeholder item for a native ad at every fifth position
                        var i = 0
                        // The list grows while the loop runs, so the bound is re-read on each
                        // pass. With 10 themes, index 4 gets a slot (size 11), then index 9 gets
                        // one (size 12), and i = 14 is never reached, so slots land at indices 4
                        // and 9.
                        while (i < listThemes.size) {
                            if ((i + 1) % 5 == 0) {
                                listThemes.add(i, ThemeModel())
                            }
                            i++
                        }
                    }

                    themeAdapter.notifyDataSetChanged()
                }
            }
            // Caches the loaded native ad (or null) for the adapter to show; on null it drops
            // entries with an empty background, then restarts the reload interval.
            viewModel.nativeTheme.observe(this@PreviewBottomSheet) {
                if (isAdded) {
                    CommonAds.nativeTheme = it
                    if (it == null) {
                        var i = 0
                        while (i < listThemes.size) {
                            if (listThemes[i].background == "") listThemes.remove(listThemes[i])
                            i++
                        }
                    }
                    themeAdapter.notifyDataSetChanged()
                    reLoadIntervalNative()
                }
            }
        }

        return binding?.root
    }

    /**
     * Refreshes the header for currentTheme and rebuilds the suggestion grid. It runs at creation
     * and again on each suggestion tap, which also requests a fresh native ad and a fresh theme
     * list.
     */
    private fun setupCurrentTheme() {
        binding?.run {
            tvCategory.text = context?.getString(type?.nameId ?: 0)
            CommonAds.nativeTheme = null
            viewModel.loadNative(requireActivity())
            // The thumbnail URL is the server base, a fixed theme folder and the theme's thumbNail
            // name.
            Glide.with(requireContext())
                .load("${Constant.SERVER}/app/ASA133KeyboardFont/Themes/" + currentTheme?.thumbNail)
                .into(ivThumbnail)

            // With native theme ads allowed, the two-column grid uses NativeAdSpanSizeLookup for
            // its span sizes; otherwise it is a plain vertical two-column grid.
            if (Admob.getInstance()
                    .checkCondition(requireContext(), Constant.AdsKey.NATIVE_THEME)
            ) {
                val gridLayoutManager = GridLayoutManager(requireContext(), 2)
                gridLayoutManager.spanSizeLookup = NativeAdSpanSizeLookup()
                rcvThemesSuggest.layoutManager = gridLayoutManager
            } else {
                rcvThemesSuggest.layoutManager =
                    GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            }
            rcvThemesSuggest.adapter = themeAdapter
            // Its result comes back through the themeLiveData observer, which rebuilds listThemes
            // without the current theme.
            viewModel.getAllTheme()
            // Shows Download only when the theme is known not to be downloaded; a null theme gets
            // Apply.
            btnDownload.text = if (currentTheme?.isDownloaded == false)
                getString(R.string.download)
            else
                getString(R.string.apply)
        }
    }

    private fun viewListener() {
        binding?.run {
            // Downloads the header theme if it is missing, otherwise applies it; both sides first
            // ask for keyboard activation when the remote flag is on.
            btnDownload.setOnClickListener {
                if (itemClickEnable) {
                    if (currentTheme?.isDownloaded == false) {

                        if (SharePrefUtils.getRemoteUpdate(
                                requireContext(), "Test_permission"
                            )
                        ) {
                            // With the flag on and the keyboard disabled, the activation dialog
                            // opens with an empty callback while the download still starts.
                            if (PermissionManager.checkKeyboardEnable(requireContext()).not()) {
                                val activateDiaLog =
                                    ActivatePermissionDialog {
                                    }
                                activateDiaLog.show(
                                    childFragmentManager,
                                    activateDiaLog.tag
                                )
                            }
                            // Two tasks run side by side: the real download and the timed
                            // progress. Each ends in onDownloadEnd, which restores the button only
                            // on the second call.
                            itemClickEnable = false
                            currentTheme?.downloadTheme(
                                requireContext(), Constant.All_THEME_PATH
                            ) { result, downloadPath ->
                                if (result) currentTheme?.downloadPath = downloadPath
                                onDownloadEnd()
                            }
                            // Each progress tick locks the sheet against dismissal and shows the
                            // percentage on the button.
                            startDownload(
                                callback = {
                                    isCancelable = false
                                    currentTheme?.isDownloading = true
                                    if (isAdded) btnDownload.text =
                                        getString(R.string.download_loading, it)
                                }, success = {
                                    onDownloadEnd()
                                })

                        } else {
                            itemClickEnable = false
                            currentTheme?.downloadTheme(
                                requireContext(), Constant.All_THEME_PATH
                            ) { result, downloadPath ->
                                if (result) currentTheme?.downloadPath = downloadPath
                                onDownloadEnd()
                            }
                            startDownload(
                                callback = {
                                    isCancelable = false
                                    currentTheme?.isDownloading = true
                                    if (isAdded) btnDownload.text =
                                        getString(R.string.download_loading, it)
                                }, success = {
                                    onDownloadEnd()
                                })
                        }

                    } else {
                        if (SharePrefUtils.getRemoteUpdate(
                                requireContext(), "Test_permission"
                            )
                        ) {
                            // The theme applies straight away only when the keyboard is enabled
                            // and set as default; otherwise the activation dialog applies it from
                            // its callback.
                            if (PermissionManager.checkKeyboardEnable(requireContext()) && PermissionManager.checkIfDefaultKB(
                                    requireContext()
                                )
                            ) {
                                onPreThemeApply()
                            } else {
                                val activateDiaLog =
                                    ActivatePermissionDialog {
                                        onPreThemeApply()
                                    }
                                activateDiaLog.show(
                                    childFragmentManager,
                                    activateDiaLog.tag
                                )
                            }
                        } else {
                            onPreThemeApply()
                        }

                    }
                }
            }

            // Ignored during a header download so currentTheme can't change while that download
            // writes its path.
            themeAdapter.themeClickCallback = {
                if (itemClickEnable) {
                    currentTheme = it
                    setupCurrentTheme()
                }
            }
            // Starts a download for a suggestion; when the remote flag is on and the keyboard is
            // off, the activation dialog is also shown with an empty callback.
            themeAdapter.downloadCallBack = {
                if (SharePrefUtils.getRemoteUpdate(
                        requireContext(), "Test_permission"
                    )
                ) {
                    onDownloadTheme(it)
                    if (PermissionManager.checkKeyboardEnable(requireContext()).not()) {
                        val activateDiaLog =
                            ActivatePermissionDialog {
                            }
                        activateDiaLog.show(
                            childFragmentManager,
                            activateDiaLog.tag
                        )
                    }
                } else {
                    onDownloadTheme(it)
                }
            }
            // Applies a suggestion with the same enabled-and-default check as the header button,
            // with or without the activation dialog.
            themeAdapter.applytheme = {
                if (SharePrefUtils.getRemoteUpdate(
                        requireContext(), "Test_permission"
                    )
                ) {
                    if (PermissionManager.checkKeyboardEnable(requireContext()) && PermissionManager.checkIfDefaultKB(
                            requireContext()
                        )
                    ) {
                        onApplyTheme(it)
                        Log.i("ggg", "1")
                    } else {
                        Log.i("ggg", "2")
                        val activateDiaLog =
                            ActivatePermissionDialog {
                                onApplyTheme(it)
                            }
                        activateDiaLog.show(
                            childFragmentManager,
                            activateDiaLog.tag
                        )
                    }
                } else {
                    Log.i("ggg", "3")
                    onApplyTheme(it)
                }
            }
            tvSeemore.setOnClickListener {
                seemoreCallBack?.invoke()
            }
        }
    }

    /**
     * Shows the apply interstitial when CommonAds.isIntervalStartEnable() allows it; onNextAction
     * applies currentTheme once the ad flow ends.
     */
    private fun onPreThemeApply() {
        if (CommonAds.isIntervalStartEnable()) {
            Admob.getInstance().showInterAds(
                requireActivity(),
                CommonAds.interApply,
                object : InterCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        applyTheme()

                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        // Clears the used ad and loads a new one, so the next apply has a fresh
                        // interstitial.
                        CommonAds.interApply = null
                        CommonAds.loadInterApply(requireContext())
                    }
                },
                Constant.AdsKey.INTER_APPLY
            )
        } else {
            applyTheme()
        }
    }

    /**
     * Same flow as onPreThemeApply, but the only condition is a cached interApply, and the theme
     * passed in is applied instead of currentTheme.
     */
    private fun onApplyTheme(theme: ThemeModel) {
        if (CommonAds.interApply != null) {
            Admob.getInstance().showInterAds(
                requireActivity(),
                CommonAds.interApply,
                object : InterCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        applyTheme(theme)

                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        CommonAds.interApply = null
                        CommonAds.loadInterApply(requireContext())
                    }
                },
                Constant.AdsKey.INTER_APPLY
            )
        } else {
            applyTheme(theme)
        }
    }

    /**
     * Skips themes already on disk. The timed progress fills the adapter row, and the real
     * download then calls getAllTheme, whose observer recomputes isDownloaded for every
     * suggestion.
     */
    private fun onDownloadTheme(theme: ThemeModel) {
        if (theme.isDownloaded.not()) {
            theme.isDownloading = true
            downloadProgress(
                callback = {
                    theme.progressCount = it
                    activity?.runOnUiThread {
                        // Progress arrives on the timer thread, so the row refresh is posted to
                        // the UI thread; the row is found by its current index in listThemes.
                        themeAdapter.notifyItemChanged(
                            listThemes.indexOf(
                                theme
                            )
                        )
                    }
                },
                success = {
                    activity?.runOnUiThread {
                        theme.isDownloading = false
                        activity?.runOnUiThread {
                            themeAdapter.notifyItemChanged(
                                listThemes.indexOf(
                                    theme
                                )
                            )
                        }
                    }
                })
            theme.downloadTheme(requireContext(), Constant.All_THEME_PATH) { _, _ ->
                viewModel.getAllTheme()
            }
            themeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Drops the current native ad and requests a new one; the nativeTheme observer then shows it
     * and starts the next interval.
     */
    fun reloadNative() {
        if (isAdded) {
            CommonAds.nativeTheme = null
            themeAdapter.notifyDataSetChanged()
            viewModel.loadNative(requireActivity())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the owner's dismiss callback before the base class finishes dismissing.
        dismiss?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * Stores the theme's text colour, key font and local file path as the active theme, and resets
     * the created-theme flag and id in preferences.
     */
    private fun applyTheme(theme: ThemeModel? = currentTheme) {
        SharePrefUtils.putString(
            context,
            Constant.ThemeKey.THEME_KEY_COLOR,
            theme?.textcolor
        )
        SharePrefUtils.putString(
            context,
            Constant.ThemeKey.THEME_KEY_FONT,
            theme?.keyfont
        )
        SharePrefUtils.putString(
            context,
            Constant.ThemeKey.CURRENT_THEME,
            theme?.downloadPath
        )
        SharePrefUtils.putBoolean(
            context,
            Constant.IS_THEME_CREATED, false
        )
        SharePrefUtils.putString(
            context,
            Constant.CreateThemeKey.CREATE_THEME_ID, ""
        )
        // The broadcast comes before applyCallback, so listeners for UPDATE_THEME see the new
        // preferences first.
        updateThemes()
        applyCallback?.invoke()
    }

    // the fake progress and the real download each end here; the button settles after the later of the two
    private var downloadEnds = 0
    private fun onDownloadEnd() {
        // Example: if the real download finishes first, downloadEnds goes to 1 and returns; the
        // progress end makes it 2, resets it to 0 and restores the UI.
        if (++downloadEnds < 2) return
        downloadEnds = 0
        isCancelable = true
        // The label is chosen from isDownloaded, so it shows Apply only if the download marked the
        // theme as downloaded.
        if (isAdded) binding?.btnDownload?.text = getString(if (currentTheme?.isDownloaded == true) R.string.apply else R.string.download)
        currentTheme?.isDownloading = false
        itemClickEnable = true
    }

    /**
     * Drives the header progress with StartDownloadTimerTask on a java.util.Timer, starting after
     * 1000 ms and repeating every 100 ms; the success lambda also cancels the timer.
     */
    fun startDownload(callback: (Int) -> Unit, success: () -> Unit) {
        val count = AtomicReference<Int?>(0)

        val timer = Timer()
        timer.scheduleAtFixedRate(
            StartDownloadTimerTask(count, this, { success(); timer.cancel() }, callback), 1000, 100
        )

    }

    /**
     * Sends an implicit broadcast with the UPDATE_THEME action to signal that the stored theme
     * changed.
     */
    private fun updateThemes() {
        val intent = Intent()
        intent.action = Constant.UPDATE_THEME
        requireActivity().sendBroadcast(intent)
    }

    /**
     * Timed progress for suggestion downloads. Ticks come 100 ms after start, then every 50 ms.
     * Each tick adds one and reports it, so values run 1 to 91; the tick after 91 cancels the
     * timer and calls success about 4.65 s in. success runs on the timer thread.
     */
    fun downloadProgress(callback: (Int) -> Unit, success: () -> Unit) {
        val count = AtomicReference<Int?>(0)

        val timer = Timer()
        CoroutineScope(Dispatchers.IO).launch {
            val task = object : TimerTask() {
                override fun run() {
                    if ((count.get() ?: 0) > 90) {
                        timer.cancel()
                        success()
                    } else {
                        count.set((count.get() ?: 0) + 1)
                        activity?.runOnUiThread {
                            callback(count.get() ?: 0)
                        }
                    }
                }
            }
            timer.schedule(task, 100, 50)
        }

    }

    override fun onResume() {
        super.onResume()
        // Restarts the reload countdown from its full length after the sheet comes back to the
        // foreground.
        countDownTimer?.start()
    }

    /**
     * The wait is the INTERVAL_RELOAD_NATIVE preference in seconds, turned into milliseconds; for
     * example 30 becomes a 30000 ms countdown ending in reloadNative.
     */
    fun reLoadIntervalNative() {
        val timeInterval =
            SharePrefUtils.getLong(requireContext(), Constant.AdsKey.INTERVAL_RELOAD_NATIVE)

        // Cancels any running countdown first so repeated calls from the observer don't leave
        // several timers running.
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(
            timeInterval * 1000,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                reloadNative()
            }
        }
        countDownTimer?.start()
    }

    override fun onStop() {
        super.onStop()
        // Stops the countdown while the sheet is not visible, so no reload fires in the
        // background.
        countDownTimer?.cancel()
    }
}
