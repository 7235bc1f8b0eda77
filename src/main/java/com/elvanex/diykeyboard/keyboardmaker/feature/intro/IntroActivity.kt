/*
 * Runs the onboarding pager: three fixed intro pages, with up to two full-screen native ad pages
 * spliced into the same list, then hands off to the permission or main screen. initView builds the
 * list, starts the ad loads and wires the page callback and buttons. Ad callbacks later fill in or
 * remove the placeholder pages and notify the adapter, so page positions shift. loadNativeFull1
 * must run before loadNativeFull, because the second insert index counts the first. An
 * interstitial loaded up front is shown on the last page before nextScreen.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.intro

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.forEach
import androidx.viewpager2.widget.ViewPager2
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.callback.NativeCallback
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityIntroBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.permission.PermissionActivity
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper

class IntroActivity : BaseActivity<ActivityIntroBinding>() {
    /**
     * Remote-config open count; it stays 1 until initView reads it, and only values up to 10 get
     * their own numbered events.
     */
    private var countOpenSplash: Long = 1

    override fun getSetViewBinding(): ActivityIntroBinding =
        ActivityIntroBinding.inflate(LayoutInflater.from(this))

    /**
     * Typed as Any so that IntroModel pages and NativeAdapterModel ad pages share the one list
     * that backs the pager.
     */
    private val listData = mutableListOf<Any>(
        IntroModel(
            R.drawable.bg_page_1,
            R.string.title1,
            R.string.message1
        ),
        IntroModel(
            R.drawable.bg_page_2,
            R.string.title2,
            R.string.message2
        ),
        IntroModel(
            R.drawable.bg_page_3,
            R.string.title3,
            R.string.message3
        ),
    )

    override fun initView() {
        loadNative()
        countOpenSplash =
            RemoteConfigHelper.getInstance().get_config_long(this, "countOpenSplash")
        EventTrackingHelper.logEvent(this, "onboard_open")
        // For example, a count of 3 logs "onboard_open_3"; counts above 10 log only the generic
        // event.
        if (countOpenSplash <= 10) {
            EventTrackingHelper.logEvent(this, "onboard_open_$countOpenSplash")
        }
        // With both ads enabled the list becomes intro1, ad1, intro2, ad, intro3; with only the
        // second it becomes intro1, intro2, ad, intro3.
        if (Admob.getInstance().checkCondition(this, "native_full_intro1")) {
            loadNativeFull1()
        }
        if (Admob.getInstance().checkCondition(this, "native_full_intro")) {
            loadNativeFull()
        }
        loadInter()
        val introAdapter = IntroAdapter()
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reapplies the app locale through LanguageUtil on every page change, before the
                // page labels below are set.
                LanguageUtil.setLocale(this@IntroActivity)
                // Pages are matched by equality against freshly built IntroModel values, so ad
                // pages and unmatched entries log no view event.
                val currentItem = listData[position]
                if (currentItem == IntroModel(
                        R.drawable.bg_page_1,
                        R.string.title1,
                        R.string.message1
                    )
                ) {
                    EventTrackingHelper.logEvent(this@IntroActivity, "onboarding1_view")
                } else if (currentItem == IntroModel(
                        R.drawable.bg_page_2,
                        R.string.title2,
                        R.string.message2
                    )
                ) {
                    EventTrackingHelper.logEvent(this@IntroActivity, "onboarding2_view")
                } else if (currentItem == IntroModel(
                        R.drawable.bg_page_3,
                        R.string.title3,
                        R.string.message3
                    )
                ) {
                    EventTrackingHelper.logEvent(this@IntroActivity, "onboarding3_view")
                }
                // The dot count follows the adapter's list, so the dots are rebuilt after an ad
                // page is added or removed.
                changeBottomDots(position, introAdapter.listData.size)
                // On an ad page the bottom bar and start button hide, and the close icon takes
                // their place.
                binding.layoutBottom.visibility =
                    if (listData[position] is NativeAdapterModel) View.GONE else View.VISIBLE
                binding.btnStart.visibility =
                    if (listData[position] is NativeAdapterModel) View.GONE else View.VISIBLE
                binding.ivCloseAds.visibility =
                    if (listData[position] is NativeAdapterModel) View.VISIBLE else View.GONE
                // Falls back to 3 pages when no adapter is set; for example, with five pages
                // maxPage is 4, and only that page shows the start label.
                val maxPage = (binding.viewPager2.adapter?.itemCount ?: 3) - 1
                if (position == maxPage) {
                    binding.btnStart.text = getString(R.string.start)
                } else {
                    binding.btnStart.text = getString(R.string.next)
                }

            }
        })
        introAdapter.setList(listData)
        Log.d("sdfkjsfdjsdfjsdfjk", "listData: ${introAdapter.listData.size}")
        loadNative()
        binding.viewPager2.adapter = introAdapter
        changeBottomDots(0, introAdapter.listData.size)
        binding.ivCloseAds.tap {
            // Ad pages are inserted ahead of the last intro page, so closing one advances onto
            // intro content.
            binding.viewPager2.currentItem = binding.viewPager2.currentItem + 1
        }
        binding.btnStart.setOnClickListener {
            // Before the last page the button only pages forward; on the last page it shows the
            // interstitial and leaves through onNextAction.
            if (binding.viewPager2.currentItem < introAdapter.itemCount - 1) {
                binding.viewPager2.currentItem = binding.viewPager2.currentItem + 1
            } else {
                Admob.getInstance()
                    .showInterAds(this@IntroActivity, interIntro, object : InterCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            nextScreen()
                        }
                    }, Constant.AdsKey.INTER_INTRO)
            }
        }
    }

    /**
     * Set only when the interstitial finishes loading; it stays null if loading has not completed.
     */
    var interIntro: InterstitialAd? = null

    private fun loadInter() {
        // Only the success callback is overridden, so a failed load leaves interIntro unchanged.
        Admob.getInstance().loadInterAds(this,
            AdmobApi.getInstance().getListIDByName(Constant.AdsKey.INTER_INTRO),
            object : InterCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    interIntro = interstitialAd
                }
            }, Constant.AdsKey.INTER_INTRO)
    }

    /**
     * Fills frNative with a native ad, showing the shimmer layout first. NativeManager reloads it
     * on an interval read from preferences and scaled by 1000, so a stored 30 becomes 30000.
     */
    private fun loadNative() {
        val nativeBuilder = NativeBuilder(
            this,
            binding.frNative,
            R.layout.shimmer_native_lang,
            R.layout.layout_native_lang_btn_above,
            R.layout.layout_native_lang_btn_above
        )
        nativeBuilder.setListIdAdMain(
            AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_INTRO)
        )
        val nativeKey = Constant.AdsKey.NATIVE_INTRO
        NativeManager(
            this,
            this,
            nativeBuilder,
            nativeKey
        ).setIntervalReloadNative(
            1000 * SharePrefUtils.getLong(
                this@IntroActivity, Constant.AdsKey.INTERVAL_RELOAD_NATIVE
            )
        )
    }

    /**
     * Logs the click events, then opens the permission screen while PERMISSION_SHOWED is false and
     * the main screen otherwise; finish drops onboarding from the back stack.
     */
    internal fun nextScreen() {
        EventTrackingHelper.logEvent(this, "onboarding_next_click")
        if (countOpenSplash <= 10) {
            EventTrackingHelper.logEvent(this, "onboarding_next_click_$countOpenSplash")
        }
        if (!SharePrefUtils.getBoolean(this, "PERMISSION_SHOWED", false)) {
            startActivity(Intent(this, PermissionActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }


    private fun loadNativeFull() {
        // Goes after the first full-screen native page when that one is enabled too
        val position = if (Admob.getInstance()
                .checkCondition(this@IntroActivity, "native_full_intro1")
        ) 3 else 2

        Log.d(
            "sdfkjsfdjsdfjsdfjk",
            "loadNativeFull: $position +++${
                Admob.getInstance().checkCondition(this@IntroActivity, "native_full_intro1")
            }+++${Admob.getInstance().checkCondition(this@IntroActivity, "native_full_intro")}"
        )
        // The placeholder starts with no ad so the pager can show the loading layout until the
        // load callback fills it in.
        listData.add(
            position, NativeAdapterModel(
                nativeAd = null,
                adKey = "native_full_intro",
                layoutId = R.layout.native_full_screen,
                layoutLoadingId = R.layout.shimmer_native_full_screen
            )
        )
        binding.viewPager2.adapter?.notifyItemRemoved(position)
        Admob.getInstance().loadNativeAds(
            this,
            AdmobApi.getInstance().getListIDByName("native_full_intro"),
            object : NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    // Looks the page up by adKey instead of a fixed index, because removing the
                    // first ad page shifts this one down by one.
                    val index = listData.indexOfFirst { (it as? NativeAdapterModel)?.adKey == "native_full_intro" }
                    if (index >= 0) {
                        (listData[index] as NativeAdapterModel).nativeAd = nativeAd
                        if (isBindingInit) {
                            binding.viewPager2.adapter?.notifyItemChanged(index)
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // Read before removal so the pager can be moved back if the user is already
                    // past the removed page.
                    val currentPage = binding.viewPager2.currentItem
                    val index = listData.indexOfFirst { (it as? NativeAdapterModel)?.adKey == "native_full_intro" }
                    listData.removeAt(index)
                    if (isBindingInit) {
                        binding.viewPager2.adapter?.notifyItemRemoved(index)
                        // For example, when viewing page 4 with the ad at 3, the same content sits
                        // at 3 after removal, so the current item steps back one.
                        if (currentPage > index) {
                            binding.viewPager2.currentItem = currentPage - 1
                        }
                    }
                }

            }, "native_full_intro")
    }

    private fun loadNativeFull1() {
        // Placed right after the first intro page; the fixed index 1 stays valid because nothing
        // is inserted before it.
        listData.add(
            1, NativeAdapterModel(
                nativeAd = null,
                adKey = "native_full_intro1",
                layoutId = R.layout.native_full_screen,
                layoutLoadingId = R.layout.shimmer_native_full_screen
            )
        )
        binding.viewPager2.adapter?.notifyItemRemoved(1)
        Admob.getInstance().loadNativeAds(
            this,
            AdmobApi.getInstance().getListIDByName("native_full_intro1"),
            object : NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    // Checks the type first, since index 1 may hold an intro page instead of this
                    // ad page.
                    if (listData[1] is NativeAdapterModel) {
                        (listData[1] as NativeAdapterModel).nativeAd = nativeAd
                        if (isBindingInit) {
                            binding.viewPager2.adapter?.notifyItemChanged(1)
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    val currentPage = binding.viewPager2.currentItem
                    listData.removeAt(1)
                    if (isBindingInit) {
                        binding.viewPager2.adapter?.notifyItemRemoved(1)
                        // Pages from 2 on each shift down by one after removal, so a user on page
                        // 2 stays on the same content, now at 1.
                        if (currentPage >= 2) {
                            binding.viewPager2.currentItem = currentPage - 1
                        }
                    }
                }

            }, "native_full_intro1")
    }


    private fun changeBottomDots(currentPage: Int, countPageIntro: Int) {
        // Reuses the existing dots when their count matches the page count and only swaps the
        // images; otherwise it rebuilds them.
        if (binding.layoutDots.childCount == countPageIntro) {
            binding.layoutDots.forEach { view ->
                if (view is ImageView) {
                    if (view == binding.layoutDots.getChildAt(currentPage)) {
                        view.setImageResource(R.drawable.ic_dot_selected)
                    } else {
                        view.setImageResource(R.drawable.ic_dot_not_select)
                    }
                }
            }
        } else {
            addBottomDots(currentPage, countPageIntro)
        }
    }

    /**
     * Clears the row and creates one dot per page, with the current one selected; setMargins takes
     * pixels, so the gap is 8 px on each side.
     */
    private fun addBottomDots(currentPage: Int, countPageIntro: Int) {
        binding.layoutDots.removeAllViews()
        repeat(countPageIntro) { number ->
            val dot = ImageView(this)
            if (number == currentPage) {
                dot.setImageResource(R.drawable.ic_dot_selected)
            } else {
                dot.setImageResource(R.drawable.ic_dot_not_select)
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(8, 0, 8, 0)
            binding.layoutDots.addView(dot, params)
        }
    }

    /**
     * Left empty because all listeners are wired in initView.
     */
    override fun viewListener() {

    }

    override fun dataObservable() {

    }
}
