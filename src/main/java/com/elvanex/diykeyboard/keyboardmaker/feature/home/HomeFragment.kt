/*
 * Shows theme categories in a horizontal list above a two-column grid of keyboard themes, and
 * handles downloading, previewing and applying those themes between interstitial and native ads.
 * HomeViewModel loads every theme into allThemes through themeLiveData. getAllThemeByCategory
 * filters them by currentCategory into themes, the list the adapter shows, and may insert empty
 * ThemeModel ad slots. Native ads come back through nativeTheme, which restarts a CountDownTimer.
 * When that timer finishes, reloadNative asks for a new ad, so reloads repeat while the fragment
 * is started. The static MainActivity.reloadCallBack and the companion reloadAdsCallback let other
 * screens trigger these reloads.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.home

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ump.AdsConsentManager
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseFragment
import com.elvanex.diykeyboard.keyboardmaker.databinding.FragmentHomeBinding
import com.elvanex.diykeyboard.keyboardmaker.dialog.ActivatePermissionDialog
import com.elvanex.diykeyboard.keyboardmaker.dialog.NativeAdSpanSizeLookup
import com.elvanex.diykeyboard.keyboardmaker.dialog.PreviewBottomSheet
import com.elvanex.diykeyboard.keyboardmaker.extensions.downloadTheme
import com.elvanex.diykeyboard.keyboardmaker.extensions.getFilePath
import com.elvanex.diykeyboard.keyboardmaker.extensions.isDownloaded
import com.elvanex.diykeyboard.keyboardmaker.extensions.saveTheme
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.data_flower.DataFlowerLanguage
import com.elvanex.diykeyboard.keyboardmaker.feature.home.adapters.HomeCategoriesAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.home.adapters.HomeThemeAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.home.viewmodels.HomeViewModel
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.success.SuccessActivity
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.AdsHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.CommonAds
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.PermissionManager
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Holds the most recently opened preview sheet so that the activity-result handler can also
     * reload that sheet's native ad.
     */
    internal var previewDialog: PreviewBottomSheet? = null
    /**
     * Created by reLoadIntervalNative, cancelled in onStop and started again in onResume.
     */
    var countDownTimer: CountDownTimer? = null
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. A RESULT_OK return reloads three native ads: this
     * fragment's, whatever reloadAdsCallback points to, and the open preview sheet's.
     */
    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            reloadNative()
            reloadAdsCallback?.invoke()
            previewDialog?.reloadNative()
        }
    }

    /**
     * isSelect lives on the enum constants themselves, so the TRENDING selection made in initView
     * is visible through this array as well.
     */
    private val categories by lazy { Constant.ThemeCategory.values() }
    private val categoryAdapter by lazy {
        HomeCategoriesAdapter(
            categories, requireContext()
        )
    }
    /**
     * The list the grid displays: themes of the current category, plus empty ThemeModel ad slots.
     */
    private val themes = arrayListOf<ThemeModel>()
    /**
     * The unfiltered result of the last viewModel.getAllTheme call, used as the source for every
     * category switch.
     */
    private val allThemes = arrayListOf<ThemeModel>()
    /**
     * The adapter keeps a reference to themes, so each change to that list must be followed by a
     * notify call.
     */
    private val themeAdapter by lazy { HomeThemeAdapter(themes, requireContext()) }

    private val viewModel by lazy { HomeViewModel() }

    override fun initView() {
        // Drops any cached native ad so no stale ad is shown until viewModel.loadNative delivers a
        // new one.
        CommonAds.nativeTheme = null
        CommonAds.loadInterApply(requireContext())
        AdsHelper.loadInter(
            requireActivity(), Constant.AdsKey.INTER_SAVE, Constant.AdsKey.INTER_ALL
        )

        // Marks TRENDING as selected, matching the default value of currentCategory.
        Constant.ThemeCategory.values()
            .forEach { themeCategory -> themeCategory.isSelect = themeCategory.name == "TRENDING" }
        binding.rcvCategory.layoutManager =
            LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
        binding.rcvCategory.adapter = categoryAdapter

        // When native ads may be shown, NativeAdSpanSizeLookup decides each item's span. Otherwise
        // every item fills one of the two columns.
        if (Admob.getInstance().checkCondition(requireContext(), Constant.AdsKey.NATIVE_THEME)) {
            val layoutManager = GridLayoutManager(
                requireContext(),
                2  // Number of columns
            )
            layoutManager.spanSizeLookup = NativeAdSpanSizeLookup()
            binding.rcvTheme.layoutManager = layoutManager
        } else {
            binding.rcvTheme.layoutManager =
                GridLayoutManager(
                    requireContext(), 2, GridLayoutManager.VERTICAL, false
                )
        }

        binding.rcvTheme.adapter = themeAdapter
        // The result arrives through themeLiveData, which is observed in dataObservable.
        viewModel.getAllTheme()
    }

    /**
     * Counts category taps so that the native ad is reloaded after every Nth tap.
     */
    private var categoryCounter = 0

    override fun viewListener() {
        // With RELOAD_NATIVE_HOME set to 3, the ad reloads on the 3rd, 6th, 9th tap, and so on. A
        // value of 0 turns this off, and the first check keeps the modulo from dividing by zero.
        // The selected category is then marked, stored and used to rebuild the grid.
        categoryAdapter.selectCategory = { themeCategory ->
            EventTrackingHelper.logEvent(requireContext(), "home_category_choose")
            categoryCounter++
            if (SharePrefUtils.getLong(requireContext(), Constant.AdsKey.RELOAD_NATIVE_HOME).toInt() != 0 && (categoryCounter % SharePrefUtils.getLong(requireContext(), Constant.AdsKey.RELOAD_NATIVE_HOME)).toInt() == 0) {
                MainActivity.nativeManager?.reloadAdNow()
            }
            categories.forEach { it.isSelect = it == themeCategory }
            categoryAdapter.notifyDataSetChanged()
            currentCategory = themeCategory
            if (isAdded)
            getAllThemeByCategory(currentCategory.category)
        }
        // All three branches run the same download. The only difference is that, when the remote
        // Test_permission flag is on and the keyboard is not enabled, an ActivatePermissionDialog
        // with an empty action is also shown. The progress bar comes from startDownload and is
        // separate from downloadTheme. downloadTheme's completion reloads every theme through the
        // view model.
        themeAdapter.downloadCallBack = {
            if (SharePrefUtils.getRemoteUpdate(requireContext(), "Test_permission")) {
                if (!PermissionManager.checkKeyboardEnable(requireContext())) {
                    EventTrackingHelper.logEvent(requireContext(), "home_theme_download_click")
                    it.isDownloading = true
                    themeAdapter.notifyDataSetChanged()
                    startDownload({ progress ->
                        it.progressCount = progress
                        // The position is looked up on each update because themes may be rebuilt
                        // while the download runs.
                        themeAdapter.notifyItemChanged(themes.indexOf(it))
                    }, { if (isAdded) {
                        // isAdded guards requireActivity, which throws once the fragment is
                        // detached. The change is posted to the UI thread because this callback
                        // comes from the background progress job.
                        requireActivity().runOnUiThread {
                            it.isDownloading = false
                            themeAdapter.notifyItemChanged(themes.indexOf(it))
                        }
                    } })
                    it.downloadTheme(requireActivity(), Constant.All_THEME_PATH) { _, _ ->
                        viewModel.getAllTheme()
                    }
                    ActivatePermissionDialog {

                    }.show(childFragmentManager, HomeFragment::class.java.name)
                } else {
                    EventTrackingHelper.logEvent(requireContext(), "home_theme_download_click")
                    it.isDownloading = true
                    themeAdapter.notifyDataSetChanged()
                    startDownload({ progress ->
                        it.progressCount = progress
                        themeAdapter.notifyItemChanged(themes.indexOf(it))
                    }, { if (isAdded) {
                        requireActivity().runOnUiThread {
                            it.isDownloading = false
                            themeAdapter.notifyItemChanged(themes.indexOf(it))
                        }
                    } })
                    it.downloadTheme(requireActivity(), Constant.All_THEME_PATH) { _, _ ->
                        viewModel.getAllTheme()
                    }
                }
            } else {
                EventTrackingHelper.logEvent(requireContext(), "home_theme_download_click")
                it.isDownloading = true
                themeAdapter.notifyDataSetChanged()
                startDownload({ progress ->
                    it.progressCount = progress
                    themeAdapter.notifyItemChanged(themes.indexOf(it))
                }, { if (isAdded) {
                    requireActivity().runOnUiThread {
                        it.isDownloading = false
                        themeAdapter.notifyItemChanged(themes.indexOf(it))
                    }
                } })
                it.downloadTheme(requireActivity(), Constant.All_THEME_PATH) { _, _ ->
                    viewModel.getAllTheme()
                }
            }

        }
        // When Test_permission is on, the theme is applied straight away only if the keyboard is
        // both enabled and the default. Otherwise the dialog applies it from its callback. When
        // the flag is off, the theme is always applied directly.
        themeAdapter.applytheme = {
            if (SharePrefUtils.getRemoteUpdate(requireContext(), "Test_permission")) {
                if (PermissionManager.checkKeyboardEnable(requireContext()) && PermissionManager.checkIfDefaultKB(requireContext())) {
                    onApplyTheme(it)
                } else {
                    ActivatePermissionDialog {
                        onApplyTheme(it)
                    }.show(childFragmentManager, HomeFragment::class.java.name)
                }
            } else {
                onApplyTheme(theme = it)
            }
        }
        // The sheet is shown on the activity's fragment manager. "See more" and "apply" both go
        // through an interstitial before their callback classes continue. Closing the sheet
        // rebuilds the current category so that downloads made inside it are shown.
        themeAdapter.themeClickCallback = {
            val dialog = PreviewBottomSheet.newInstance(it, currentCategory)
            previewDialog = dialog
            dialog?.apply {
                seemoreCallBack = {
                    AdsHelper.showInter(requireActivity(), Constant.AdsKey.INTER_SAVE, Constant.AdsKey.INTER_ALL, OpenTrendingCallback(this@apply, this@HomeFragment), true)
                }
                dismiss = {
                    if (this@HomeFragment.isAdded)
                        getAllThemeByCategory(this@HomeFragment.currentCategory.category)
                }
                applyCallback = {
                    Toast.makeText(requireContext(), getString(R.string.apply_theme_success), Toast.LENGTH_SHORT).show()
                    updateThemes()
                    AdsHelper.showInter(requireActivity(), Constant.AdsKey.INTER_SAVE, Constant.AdsKey.INTER_APPLY, OpenSuccessCallback(this@HomeFragment, this@apply), true)
                }
            }
            previewDialog?.show(requireActivity().supportFragmentManager, "okla")
        }
        // Flower-language themes skip the preview and open the editor after an interstitial.
        themeAdapter.themeFlowerClickCallback = {
            AdsHelper.showInter(
                requireActivity(), Constant.AdsKey.INTER_SAVE, Constant.AdsKey.INTER_ALL,
                OpenEditFlowerCallback(this, it),
                true
            )
        }
        // reloadCallBack is already set at this point, because property initializers run when the
        // fragment is constructed, before viewListener.
        MainActivity.reloadCallBack = reloadCallBack
    }

    /**
     * Kept as a single lambda instance so that onDestroy can compare by identity.
     */
    private val reloadCallBack = { reloadNative() }

    override fun onDestroy() {
        super.onDestroy()
        // The static field is cleared only if it still holds this fragment's lambda, so a newer
        // fragment's registration is not removed.
        if (MainActivity.reloadCallBack === reloadCallBack) MainActivity.reloadCallBack = null
    }

    /**
     * When interval ads are enabled, the preloaded interApply ad is shown and the theme is applied
     * in onNextAction. Once the ad is displayed, it is cleared and the next one is preloaded, so
     * the following apply has a fresh ad.
     */
    private fun onApplyTheme(theme: ThemeModel) {
        EventTrackingHelper.logEvent(requireContext(), "home_theme_apply_click")
        if (CommonAds.isIntervalStartEnable()) {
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
                }, Constant.AdsKey.INTER_APPLY
            )
        } else
            applyTheme(theme)
    }

    /**
     * Clearing and redrawing first keeps ad slots from showing the old ad. The new ad arrives
     * through the nativeTheme observer, which also restarts the interval timer.
     */
    private fun reloadNative() {
        CommonAds.nativeTheme = null
        themeAdapter.notifyDataSetChanged()
        viewModel.loadNative(requireActivity())
    }

    /**
     * downloadPath is filled in by getAllThemeByCategory for themes that are already downloaded.
     * After saving, other components are told through a broadcast, and SuccessActivity opens once
     * the interstitial step finishes.
     */
    private fun applyTheme(it: ThemeModel) {
        it.saveTheme(requireContext(), it.downloadPath)
        Toast.makeText(
            requireContext(), getString(R.string.apply_theme_success), Toast.LENGTH_SHORT
        ).show()
        updateThemes()
        AdsHelper.showInter(requireActivity(),
            Constant.AdsKey.INTER_SAVE,
            Constant.AdsKey.INTER_ALL,
            object : InterCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    requireActivity().startActivity(
                        Intent(requireContext(), SuccessActivity::class.java), null
                    )
                }
            }, true)
    }

    /**
     * Both observers are tied to the fragment's lifecycle, so they stop delivering after
     * onDestroy.
     */
    override fun dataObservable() {
        viewModel.themeLiveData.observe(this, FunctionObserver {
            allThemes.clear()
            themes.clear()
            // A null or empty result leaves allThemes empty, so every category except flower
            // language shows only what the rebuild adds.
            if (!it.isNullOrEmpty())
                allThemes.addAll(it)
            if (isAdded)
            getAllThemeByCategory(currentCategory.category)
            // A native ad is requested after every theme list refresh.
            viewModel.loadNative(requireActivity())
        })

        viewModel.nativeTheme.observe(this, FunctionObserver {
            CommonAds.nativeTheme = it
            // With no ad available, items whose background is empty are removed from themes before
            // the grid is redrawn.
            if (it == null) {
                var i = 0
                while (i < themes.size) {
                    if (themes[i].background == "") {
                        themes.remove(themes[i])
                    }
                    i++
                }
            }
            themeAdapter.notifyDataSetChanged()
            // Runs for both an ad and no ad, keeping the periodic reload going.
            reLoadIntervalNative()
        })
    }

    private fun updateThemes() {
        requireActivity().sendBroadcast(Intent().also { it.action = Constant.UPDATE_THEME })
    }

    /**
     * Read by the preview sheet as well as by the rebuilds after the theme list loads or the sheet
     * closes.
     */
    internal var currentCategory = Constant.ThemeCategory.TRENDING
    /**
     * Flower language uses its own built-in list, and other categories filter allThemes. Ad slots
     * are inserted only with ad consent and both NATIVE_THEME and all_ads preferences on. With 9
     * themes, an item is inserted at index 4 (size 10), then at index 9 (size 11). Slots therefore
     * sit at every fifth displayed position.
     */
    private fun getAllThemeByCategory(category: String) {
        if (category == Constant.ThemeCategory.FLOWER_LANGUAGE.category) {
            themes.clear()
            themes.addAll(DataFlowerLanguage(requireContext()).listThemeFlowerLanguage)
            if (AdsConsentManager.getConsentResult(requireContext()) && SharePrefUtils.getBoolean(requireContext(), Constant.AdsKey.NATIVE_THEME) && SharePrefUtils.getBoolean(requireContext(), Constant.AdsKey.all_ads)) {
                // An empty item at every fifth position serves as a native ad slot
                var index = 0
                while (index < themes.size) {
                    if ((index + 1) % 5 == 0) {
                        themes.add(index, ThemeModel())
                    }
                    index++
                }
            }
        } else {
            themes.clear()
            allThemes.forEach {
                // Only the requested category is trimmed, not the stored parts. A theme tagged
                // "trending,love" matches "love", but "trending, love" does not.
                if (it.category?.split(",")?.contains(category.trim()) == true) {
                    // The download state and path are re-read from storage on each rebuild, so
                    // completed downloads show without a new fetch.
                    it.isDownloaded = it.isDownloaded(requireContext())
                    if (it.isDownloaded) {
                        it.downloadPath = it.getFilePath(requireContext())
                    }
                    themes.add(it)
                }
            }
            if (AdsConsentManager.getConsentResult(requireContext()) && SharePrefUtils.getBoolean(requireContext(), Constant.AdsKey.NATIVE_THEME) && SharePrefUtils.getBoolean(requireContext(), Constant.AdsKey.all_ads)) {
                // An empty item at every fifth position serves as a native ad slot
                var index = 0
                while (index < themes.size) {
                    if ((index + 1) % 5 == 0) {
                        themes.add(index, ThemeModel())
                    }
                    index++
                }
            }
        }
        themeAdapter.notifyDataSetChanged()
    }

    /**
     * The counter starts at 0 and is shared through an AtomicReference, because
     * ScheduleDownloadProgress works with it off the main thread along with the timer and both
     * callbacks.
     */
    fun startDownload(callback: (Int) -> Unit, success: () -> Unit) {
        val sec = AtomicReference<Int?>(0)
        val timer = Timer()
        // Progress is reported from a background coroutine on the IO dispatcher
        CoroutineScope(Dispatchers.IO).launch(block = ScheduleDownloadProgress(timer, sec, this, success, callback))
    }

    override fun onResume() {
        super.onResume()
        // CountDownTimer.start restarts the countdown from its full length, so a reload comes one
        // full interval after resuming.
        countDownTimer?.start()
        EventTrackingHelper.logEvent(requireContext(), "home_view")
    }

    /**
     * The interval preference is in seconds: 30 gives a 30000 ms countdown with ignored one-second
     * ticks. Cancelling first keeps only one timer running, even though every ad result calls this
     * method.
     */
    fun reLoadIntervalNative() {
        val interval = SharePrefUtils.getLong(requireContext(), Constant.AdsKey.INTERVAL_RELOAD_NATIVE)
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(interval * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }
            override fun onFinish() {
                reloadNative()
            }
        }.start()
    }

    override fun onStop() {
        super.onStop()
        // Stops reloads while the fragment is not visible. onResume starts the same timer again.
        countDownTimer?.cancel()
    }

    companion object {
        /**
         * Static hook, invoked when startActivityLauncher returns RESULT_OK. It stays null unless
         * set from outside this fragment.
         */
        var reloadAdsCallback: (() -> Unit)? = null
    }
}
