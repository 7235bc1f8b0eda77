/*
 * Hosts a two-page ViewPager2 (home and my creation) whose swiping is turned off, so only the
 * bottom bar changes pages. initView starts the home native ad, an interstitial load and a
 * collapsible banner, logs open events, and may show a rate dialog or a first-run guide. The
 * companion object holds state that other screens share: the current NativeManager, the header
 * NativeAd and a result callback. reloadNative drops the header ad and reloads it through
 * MainViewModel after a successful activity result, after a fragment request, or when the
 * countdown ends.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.main

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.banner_ads.BannerManager
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.collapse_banner_ads.CollapseBannerManager
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.google.android.gms.ads.nativead.NativeAd
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.ads.loadCollapsibleBannerFloor
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityMainBinding
import com.elvanex.diykeyboard.keyboardmaker.dialog.ActivatePermissionDialog
import com.elvanex.diykeyboard.keyboardmaker.feature.create.CreateThemeActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.home.HomeFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.main.viewmodel.MainViewModel
import com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.keyboard.MyKeyBoardFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.setting.SettingActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.trending.TrendingActivity
import com.elvanex.diykeyboard.keyboardmaker.model.HeaderModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.AdsHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.PermissionManager
import com.elvanex.diykeyboard.keyboardmaker.utils.ThemeDataBaseManager
import com.elvanex.diykeyboard.keyboardmaker.views.HorizontalMarginItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity: BaseActivity<ActivityMainBinding>() {
    val mainAdaper : MainAdapter by lazy {
        MainAdapter(this)
    }
    private var bannerManager: BannerManager? = null
    /**
     * Remembers which NativeManager this activity put into the companion's nativeManager, so
     * onDestroy clears that field only when no other screen has replaced it.
     */
    private var homeNativeManager: NativeManager? = null
    /**
     * Set by loadCollapseBanner. The create and bottom-bar clicks call reloadAdNow through a safe
     * call, so they do nothing before it is set.
     */
    private var colapBannerManager: CollapseBannerManager? = null
    private var itemsHeader = ArrayList<HeaderModel>()
    private val headerAdapter by lazy {
        HeaderAdapter(itemsHeader,this)
    }
    private val viewmodel: MainViewModel by lazy {
        MainViewModel()
    }
    private var countOpenSplash: Long = 1

    override fun getSetViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(LayoutInflater.from(this))
    }
    override fun initView() {

        ThemeDataBaseManager.initDatabase(this)
        loadNativeHome()
        AdsHelper.loadInter(this,Constant.AdsKey.INTER_SAVE,Constant.AdsKey.INTER_ALL)
        loadCollapseBanner()

        EventTrackingHelper.logEvent(this, "home_open")
        // check countOpenSplash
        countOpenSplash = RemoteConfigHelper.getInstance()
            .get_config_long(this, "countOpenSplash")
        // Only counts up to 10 get their own event name: a value of 3 logs home_open_3, while 11
        // logs nothing extra.
        if (countOpenSplash <= 10) {
            EventTrackingHelper.logEvent(this, "home_open_" + countOpenSplash)

        }
        binding.vpMain.apply {
            // With user input off, page changes come only from setCurrentItem in the bottom-bar
            // handler.
            isUserInputEnabled = false
            adapter = mainAdaper
        }
        // The dialog shows on the 2nd, 5th and 9th app open while the user has not rated: a count
        // of 5 without a rating shows it and logs rate_show, and a count of 6 does not.
        if (listOf(2, 5, 9).contains(SharePrefUtils.getCountOpenApp(this)) && !SharePrefUtils.isRated(this)) {
            showRateDialog(false){
            }
            EventTrackingHelper.logEventWithParam(this, "rate_show",MainActivity::class.java.name,"")
        }
        // Back closes this activity together with the activities below it in the task that share
        // its affinity, not just this one.
        onBackPressedDispatcher.addCallback {
            finishAffinity()
        }

        val nextItemVisibleFullPx = run {
            val nextItemVisiblePx = resources.getDimension(R.dimen.viewpager_next_item_visible)
            val currentItemHorizontalMarginPx = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
            nextItemVisiblePx + currentItemHorizontalMarginPx
        }

        val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            page.translationX = -nextItemVisibleFullPx * (position)
        }

        val itemDecoration = HorizontalMarginItemDecoration(
            this,
            R.dimen.viewpager_current_item_horizontal_margin
        )

        // Each header card pairs a theme category with its image, and the category is passed to
        // TrendingActivity when that card is clicked.
        itemsHeader.add(HeaderModel(Constant.ThemeCategory.TRENDING, R.drawable.img_header_home_1))
        itemsHeader.add(HeaderModel(Constant.ThemeCategory.ANIME, R.drawable.img_header_home_2))
        itemsHeader.add(HeaderModel(Constant.ThemeCategory.ANIMAL, R.drawable.img_header_home_3))
        viewmodel.loadNativeHeader(this)
        // The guide keeps showing on each launch until IS_FIRST_TIME is stored as true, which
        // happens only after the 2-second delay below.
        if(!SharePrefUtils.getBoolean(this,"IS_FIRST_TIME",false)){
            binding.firstTimeGuide.visibility= View.VISIBLE
            lifecycleScope.launch {
                // lifecycleScope cancels this coroutine if the activity is destroyed within the
                // 2000 ms; the flag then stays unset and the guide shows again next launch.
                delay(2000)
                binding.firstTimeGuide.visibility= View.GONE
                SharePrefUtils.putBoolean(this@MainActivity,"IS_FIRST_TIME",true)
            }


        }
    }



    private fun loadNativeHome() {
        binding.frNative.visibility = View.VISIBLE
        val builder = NativeBuilder(
            this,
            binding.frNative,
            R.layout.shimmer_native_lang,
            R.layout.layout_native_lang,
            R.layout.layout_native_lang,
        )
        builder.setListIdAdMain(AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_HOME))
        // Stored in the companion field so other screens reach the same manager, and
        // homeNativeManager keeps this reference for the check in onDestroy.
        nativeManager = NativeManager(
            this,
            this,
            builder,
            Constant.AdsKey.NATIVE_HOME
        )
        homeNativeManager = nativeManager
        // The stored interval is in seconds and is converted to milliseconds here: a stored 30
        // gives 30000.
        nativeManager?.setIntervalReloadNative(SharePrefUtils.getLong(this, Constant.AdsKey.INTERVAL_RELOAD_NATIVE) * 1000)
    }

    override fun viewListener() {
        // Creating a theme requires the keyboard to be both enabled and the default. Otherwise
        // ActivatePermissionDialog is shown, and its callback runs the same
        // interstitial-then-launch steps.
        binding.bottomView.onCreateClick = {
            Log.d("hahahahahaha", "viewListener:"+ colapBannerManager+" ")
         colapBannerManager?.reloadAdNow()
            if (PermissionManager.checkKeyboardEnable(this)
                && PermissionManager.checkIfDefaultKB(this)
            ) {
                val intent = Intent(this, CreateThemeActivity::class.java)
                // CreateThemeActivity is launched inside onNextAction, so it opens when AdsHelper
                // calls that back rather than right away. Going through activityLauncher lets a
                // RESULT_OK return trigger reloadNative.
                AdsHelper.showInter(
                    this,
                    Constant.AdsKey.INTER_SAVE,
                    Constant.AdsKey.INTER_ALL,
                    object : InterCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            activityLauncher.launch(intent)
                        }
                    }, true)
            } else {
                ActivatePermissionDialog {
                    val intent = Intent(this, CreateThemeActivity::class.java)
                    AdsHelper.showInter(
                        this,
                        Constant.AdsKey.INTER_SAVE,
                        Constant.AdsKey.INTER_ALL,
                        object : InterCallback() {
                            override fun onNextAction() {
                                super.onNextAction()
                                activityLauncher.launch(intent)
                            }
                        }, true
                    )
                }.show(supportFragmentManager, MainActivity::class.java.name)
            }
        }

        // it is the page index picked in the bottom bar, 0 for home and 1 for my creation, and the
        // collapsible banner reloads on every switch.
        binding.bottomView.onBottomClick = {
            binding.vpMain.setCurrentItem(it)
            colapBannerManager?.reloadAdNow()
            Log.d("hahahahahaha", "onBottomClick:"+ colapBannerManager+" ")
        }


        // The clicked header's category travels to TrendingActivity in the HEADER_TRENDING extra,
        // again after the interstitial.
        headerAdapter.onHeaderClick = {
            val intent = Intent(this, TrendingActivity::class.java)
            intent.putExtra(
                Constant.HEADER_TRENDING,
                it.category
            )
            AdsHelper.showInter(
                this,
                Constant.AdsKey.INTER_SAVE,
                Constant.AdsKey.INTER_ALL,
                object : InterCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        activityLauncher.launch(intent)
                    }
                }, true)

        }
        binding.ivSetting.setOnClickListener {
            val intent = Intent(this, SettingActivity::class.java)
            activityLauncher.launch(intent)
        }
        binding.vpMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tvTitle.text =
                    if (position == 0) getString(R.string.app_name) else getString(R.string.my_creation)
            }
        })
        HomeFragment.reloadAdsCallback = {
            reloadNative()

        }
        MyKeyBoardFragment.reloadNativeCallback = {
            reloadNative()

        }
    }
    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * result API requires. Only RESULT_OK reloads the header ad and runs reloadCallBack, and a
     * null callback is skipped.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
           reloadNative()
            reloadCallBack?.invoke()

        }
    }
    fun reloadNative(){
        // The shared nativeHeader is cleared and headerAdapter refreshed so the header rebinds
        // while no ad is set, before MainViewModel is asked for a new one.
        nativeHeader=null
        headerAdapter.notifyDataSetChanged()
        viewmodel.loadNativeHeader(this)


    }
    override fun dataObservable() {

    }
    override fun onResume() {
        super.onResume()
        // Stays null until reLoadIntervalNative builds a timer. Calling start on an existing
        // CountDownTimer begins the full countdown again rather than resuming it.
        countDownTimer?.start()

    }

    /**
     * Calls reloadNative when the stored interval runs out; it is cancelled in onStop and
     * restarted in onResume.
     */
    var countDownTimer:CountDownTimer?=null
    fun reLoadIntervalNative(){
        val longInterval = SharePrefUtils.getLong(this, Constant.AdsKey.INTERVAL_RELOAD_NATIVE)
        // The earlier timer is cancelled first so that replacing the field does not leave an old
        // one running that would also call reloadNative.
        countDownTimer?.cancel()

        // Seconds become milliseconds: a stored 60 reloads after 60000 ms, and a stored 0 makes
        // start call onFinish at once.
        countDownTimer=object : CountDownTimer(longInterval*1000, 1000) { // 1000ms = 1 second for ticks
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() { reloadNative()
            }
        }
        countDownTimer?.start()

    }
    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared manager only when it is still the one this activity created, leaving a
        // manager set by another screen in place.
        if (nativeManager === homeNativeManager) nativeManager = null
    }
    companion object {
        var nativeManager: NativeManager? = null
        var nativeHeader: NativeAd? = null
        var reloadCallBack:(()->Unit)? = null
    }

    private fun loadCollapseBanner() {
        binding.frAds.visibility= View.VISIBLE
        colapBannerManager=  loadCollapsibleBannerFloor(this,
            this,
            binding.frAds,
            Constant.AdsKey.COLLAPSE_CUSTOMIZE,
            Constant.AdsKey.COLLAPSE_HOME,"bottom"
        )
    }
}
