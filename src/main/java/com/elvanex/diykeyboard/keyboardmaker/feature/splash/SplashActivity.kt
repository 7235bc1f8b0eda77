/*
 * Runs the app's launch screen: it resets per-launch preferences, seeds the default theme and logs
 * open events, then either leaves for the language screen after a short delay when offline, or
 * starts a Play Store update check when online. Every outcome of that check that does not end in
 * installing an update leads to handleAsyncSplashJustOnce, which sets up the splash ad flow once.
 * The open-ad and interstitial callbacks both end in startLang. A static update manager and
 * listener in the companion link the update check to the later install-state events.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.welvora.library.Utils.NetworkUtil
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.callback.AppOpenCallback
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.splash_ads.AsyncSplash
import com.welvora.library.update_app.UpdateApplicationManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivitySplashBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.launchActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.languageStart.LanguageStartActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.welcome.WelcomeBackActivity
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.CommonAds
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.ThemeDataBaseManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Guard for handleAsyncSplashJustOnce. Several update callbacks and repeated install-state
     * events can reach that method, and this flag keeps the ad setup from running more than once
     * per activity instance.
     */
    private var isHandleAsyncSplash: Boolean = false
    var toast: Toast? = null

    /**
     * Cancels any toast still showing before making a new one, so quick repeated messages replace
     * each other instead of queueing.
     */
    fun toast(context: Context, text: String) {
        if (toast != null) toast?.cancel()
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Inflates the binding with this activity's inflater. binding.frAds from it later hosts the
     * splash banner.
     */
    override fun getSetViewBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(LayoutInflater.from(this))

    override fun dataObservable() {
    }

    override fun viewListener() {

    }

    companion object {
        /**
         * Held statically so the install-state listener can reach the manager after an update
         * download finishes. Both fields are assigned only on the online path of initView and stay
         * null when the device starts offline.
         */
        var appUpdateManager: AppUpdateManager? = null
        var installStateUpdatedListener: InstallStateUpdatedListener? = null
    }


    /**
     * Does all launch work. The order matters: preferences and counters are written before the
     * duplicate-task check, so a second launcher instance still counts as an open before it
     * finishes itself.
     */
    override fun initView() {
        val context = this@SplashActivity

        SharePrefUtils.putBoolean(context, "NO_INTER_NET_ON", false)

        //init theme to database
        ThemeDataBaseManager.initDatabase(context)
        // Inserts the default theme only when it is missing, so reopening the app does not add it
        // twice.
        if (!ThemeDataBaseManager.dataExists(Constant.defaultTheme)) {
            ThemeDataBaseManager.addTheme(Constant.defaultTheme)
        }
        EventTrackingHelper.logEvent(context, "splash_open")

        // Reads the stored open count and adds one. For example, a stored 3 gives 4, which logs
        // "splash_open_4" and writes 4 back. From the 11th open on, the count keeps rising but no
        // numbered event is logged.
        countOpenSplash =
            RemoteConfigHelper.getInstance().get_config_long(context, "countOpenSplash") + 1
        if (countOpenSplash <= 10) //track only 10 times
            EventTrackingHelper.logEvent(context, "splash_open_$countOpenSplash")
        RemoteConfigHelper.getInstance()
            .set_config_long_commit(context, "countOpenSplash", countOpenSplash)
        // Clears the ad-watch count and the reward unlock on every launch, so these values only
        // last for one session.
        SharePrefUtils.increaseCountOpenApp(context)
        SharePrefUtils.putInteger(context, SharePrefUtils.ADS_WATCH, 0)
        SharePrefUtils.putBoolean(context, SharePrefUtils.UNLOCK_REWARD, false)
        // Sets these five feature flags to true on every launch, whatever value they held before.
        SharePrefUtils.putBoolean(context, Constant.KEYS, true)
        SharePrefUtils.putBoolean(context, Constant.FONTS, true)
        SharePrefUtils.putBoolean(context, Constant.SOUND, true)
        SharePrefUtils.putBoolean(context, Constant.ANIMATION, true)
        SharePrefUtils.putBoolean(context, Constant.SPACE, true)

        // Back on the splash closes every activity in the task, not just this screen, so the user
        // cannot go back into a half-started flow.
        onBackPressedDispatcher.addCallback {
            this@SplashActivity.finishAffinity()
        }

        // Đóng de tranh tao 2 dai activity moi lan nhap vao app
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(
                Intent.ACTION_MAIN
            )
        ) {
            // Returning here skips the update check and ad setup, so the duplicate instance does
            // no network or ad work before it closes.
            finish();
            return;
        }

        // Stamps the launch time into CommonAds.interval before any ad is shown.
        CommonAds.interval = System.currentTimeMillis()
        if (NetworkUtil.isNetworkActive(context)) {
            EventTrackingHelper.logEvent(context, "splash_have_internet")
        }

        // The success callback is empty, while each of the other three paths moves the launch on
        // through the ad flow. The flow therefore does not stall when an update fails, is not
        // needed, or its request fails.
        UpdateApplicationManager.getInstance().init(
            this@SplashActivity,
            object : UpdateApplicationManager.IonUpdateApplication {
            override fun onUpdateApplicationSuccess() {

            }

            override fun onUpdateApplicationFail() {

                // Shows the failure message and still continues, so a failed update never blocks
                // entry into the app.
                toast(
                    this@SplashActivity, getString(R.string.update_application_fail)
                )
                handleAsyncSplashJustOnce()
            }

            override fun onMustNotUpdateApplication() {
                handleAsyncSplashJustOnce()
            }

            override fun requestUpdateFail() {
                handleAsyncSplashJustOnce()
            }

        })
        // The update check and listener are only set up when online. The offline branch below
        // never reaches the ad flow.
        if (NetworkUtil.isNetworkActive(context)) {
            UpdateApplicationManager.getInstance().setUseFlexibleUpdate()
            // Turns on flexible mode, then runs the version check with the dialog texts. The
            // returned manager is kept so the listener can call completeUpdate on it later.
            appUpdateManager =
                UpdateApplicationManager.getInstance().checkVersionPlayStore(
                    this,
                    true,
                    false,
                    getString(R.string.new_update_available),
                    getString(R.string.upgrade_now_for_a_smoother_experience_bug_fixes_for_better_performance),
                    getString(R.string.update_now),
                    getString(R.string.no)
                )


            installStateUpdatedListener = InstallStateUpdatedListener { state ->
                Log.d(
                    "xxxxxxxxxxxxx", "state: $state"
                )
                // Treats an update that is downloading, failed, canceled or unknown as a reason to
                // continue. During a flexible update the app keeps going while the download runs,
                // and handleAsyncSplashJustOnce ignores every call after the first.
                if (state.installStatus() == InstallStatus.DOWNLOADING || state.installStatus() == InstallStatus.FAILED || state.installStatus() == InstallStatus.CANCELED || state.installStatus() == InstallStatus.UNKNOWN
                ) {
                    Log.d(
                        "xxxxxxxxxxxxx", "handleAsync"
                    )
                    handleAsyncSplashJustOnce()
                } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    Log.d(
                        "xxxxxxxxxxxxx", "completeUpdate"
                    )
                    // Once the download has finished, this shows a notice and asks Play Core to
                    // install the downloaded update.
                    Toast.makeText(
                        applicationContext,
                        applicationContext.getString(R.string.updated_and_ready_welcome_back),
                        Toast.LENGTH_SHORT
                    ).show()
                    appUpdateManager?.completeUpdate()
                } else {
                    // Other statuses, such as pending or installing, are only logged and do not
                    // advance the launch.
                    Log.d(
                        "xxxxxxxxxxxxx", "else: $state"
                    )
                }
            }

            Log.d(
                "xxxxxxxxxxxxx", "register splash. $appUpdateManager" + "_$installStateUpdatedListener"
            )

            // Registration is skipped when the version check returned no manager, because of the
            // safe call on appUpdateManager.
            installStateUpdatedListener?.let { appUpdateManager?.registerListener(it) }
        } else {
            // Offline path: after a 1000 ms delay it opens the language screen and closes the
            // whole task, with no update check and no ads.
            lifecycleScope.launch {
                delay(1000)
                context.launchActivity<LanguageStartActivity>()
                finishAffinity()
            }
        }


    }

    /**
     * Placeholder value only. initView always overwrites it with the stored count plus one before
     * any use.
     */
    private var countOpenSplash: Long = 1
    /**
     * Remote config keys handed to AsyncSplash through setListTurnOffRemoteKeys when the ad flow
     * is set up.
     */
    val TURN_OFF_CONFIGS = mutableListOf(
        "banner_splash",
        "native_per",
        "native_perpop",
        "native_intro",
        "native_language",
        "banner_all",
        "native_full_intro",
        "native_full_intro1",
        "resume_wb",
        "native_wb",
        "native_slide",
        "native_theme",
        "native_choose_theme",
        "native_success",
        "native_permission",
        "native_preview",
        "native_customize",
        "native_mykb",
        "inter_save",
        "inter_all",
        "inter_apply",
        "inter_intro",
        "native_home",
        "collapse_customize",
        "collapse_flower",
        "collapse_home",
        "native_flower",
        "rewarded_custom",
        "rewarded_all",
    )

    /**
     * Configures and starts the splash ad flow the first time it is called. Later calls do nothing
     * because of isHandleAsyncSplash.
     */
    fun handleAsyncSplashJustOnce() {
        if (isHandleAsyncSplash == false) {
            AsyncSplash.getInstance().init(
                this,
                openCallBack,
                interCallback,
                "YOUR_APP_TOKEN",
                getString(R.string.link_server),
                getString(R.string.app_id),
                jsonIdAdsDefault
            )
            // All of these settings are applied before handleAsync is called.
            AsyncSplash.getInstance().setDebug(false)
            AsyncSplash.getInstance()
                .setShowBannerSplash(
                    true,
                    binding.frAds,
                    arrayListOf("ca-app-pub-0000000000000000/0000000001"),
                    "banner_splash"
                )
            AsyncSplash.getInstance()
                .setUseDetectTestAd()
            AsyncSplash.getInstance().setListTurnOffRemoteKeys(TURN_OFF_CONFIGS)
            // Passes a 12000 ms (12 s) limit for the splash ad flow.
            AsyncSplash.getInstance().setTimeOutSplash(12000)
            AsyncSplash.getInstance().setInitWelcomeBackAboveResumeAds(WelcomeBackActivity::class.java)
            // The first lambda resets the Admob start time and then routes through interCallback,
            // so this path ends in startLang just like a finished ad does.
            AsyncSplash.getInstance().handleAsync(
                this, this@SplashActivity, this@SplashActivity.lifecycleScope,
                {
                    Admob.getInstance().setTimeStart(System.currentTimeMillis())
                    interCallback.onNextAction()
                }, {}
            )
            // Records the ad start time as soon as the flow is started.
            Admob.getInstance().setTimeStart(System.currentTimeMillis())
            // Set only after setup is done. All callers run on the main thread, so no second call
            // can interleave with the first.
            isHandleAsyncSplash = true
        }
    }

    /**
     * Default ad-unit table passed to AsyncSplash.init: a JSON array where each entry links a
     * placement name to an ads_id.
     */
    val jsonIdAdsDefault: String =
        "[{\"id\":1263,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"banner_splash\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000001\"},{\"id\":1264,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"open_splash\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000002\"},{\"id\":1265,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_splash\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000003\"},{\"id\":1266,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_language\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000004\"},{\"id\":1267,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_permission\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000005\"},{\"id\":1268,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_intro\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000006\"},{\"id\":1269,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_intro\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000007\"},{\"id\":1270,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"resume_wb\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000008\"},{\"id\":1271,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_wb\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000009\"},{\"id\":1272,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"banner_all\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000010\"},{\"id\":1273,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_slide\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000011\"},{\"id\":1274,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_theme\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000012\"},{\"id\":1275,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_choose_theme\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000013\"},{\"id\":1276,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_success\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000014\"},{\"id\":1277,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_preview\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000015\"},{\"id\":1278,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_customize\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000016\"},{\"id\":1279,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_mykb\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000017\"},{\"id\":1280,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_save\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000018\"},{\"id\":1281,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_apply\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000019\"},{\"id\":1548,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"collapse_customize\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000020\"},{\"id\":1549,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_home\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000021\"},{\"id\":1560,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_perpop\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000022\"},{\"id\":1601,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"collapse_flower\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000023\"},{\"id\":1602,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_flower\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000024\"},{\"id\":1683,\"package_name\":\"com.elvanex.diykeyboard.keyboardmaker\",\"app name\":\"Keyboard Color Keyboard Themes\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_full_intro\",\"ads_id\":\"ca-app-pub-0000000000000000\\/0000000025\"}]"

    /**
     * Both callbacks call their superclass method and then go to the language screen, so an open
     * ad and an interstitial finish the same way.
     */
    val openCallBack: AppOpenCallback = object : AppOpenCallback() {
        override fun onNextAction() {
            super.onNextAction()
            startLang()
        }
    }
    val interCallback: InterCallback = object : InterCallback() {
        override fun onNextAction() {
            super.onNextAction()
            startLang()
        }
    }

    /**
     * Uses finish, unlike the offline path's finishAffinity, so only this activity is closed after
     * the language screen starts.
     */
    private fun startLang() {
        launchActivity<LanguageStartActivity>()
        finish()
    }

    /**
     * Runs on every resume, including the return from a full-screen ad. It keeps resume ads from
     * showing over the splash and asks AsyncSplash to recover if a splash ad failed.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
        AsyncSplash.getInstance().checkShowSplashWhenFail()
    }

}
