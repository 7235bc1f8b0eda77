/*
 * Shows a saved image whose path and title arrive in the launch bundle, and lets the user go home,
 * go back, share, save or set it as wallpaper. startResultActivity is the entry point: it packs
 * the path and title into a bundle and opens this screen only after the interstitial callback's
 * next action fires. Saving and setting the wallpaper are delegated to ResultViewModel, and the
 * loading indicator stays up until its callback reports success or failure. A native ad is loaded
 * into frNative, and an interstitial is preloaded when the view is set up.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.bumptech.glide.Glide
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityResultBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.currentBundle
import com.elvanex.diykeyboard.keyboardmaker.extensions.launchActivity
import com.elvanex.diykeyboard.keyboardmaker.extensions.shareFile
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.bottom_sheet.BottomSheetSetWallpaper
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.dialog.WarningPermissionDialog
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils.PermissionUtils
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_model.ResultViewModel
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.AdsHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.io.File

class ResultActivity : BaseActivity<ActivityResultBinding>() {

    private val permissionUtil: PermissionUtils = PermissionUtils(this)

    var nativeManager: NativeManager? = null


    /**
     * Because toString() runs on a nullable String, a missing bundle or key gives the text "null",
     * never a Kotlin null.
     */
    private val pathFile: String by lazy {
        currentBundle()?.getString(KEY_PATH_FILE).toString()
    }

    private val activityTitle : String by lazy {
        currentBundle()?.getString(KEY_TITLE).toString()
    }

    private val warningPermissionDialog: WarningPermissionDialog by lazy {
        WarningPermissionDialog(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                R.string.desc_dialog_warning_storage_permission_below_android_13
            } else {
                R.string.desc_dialog_warning_storage_permission_above_android_13
            }
        )
    }
    /**
     * The sheet hands its chosen option to setWallpaper with the file path, and
     * CongratulationActivity opens only when the view model reports true.
     */
    private val setWallpaperDialog: BottomSheetSetWallpaper by lazy {
        BottomSheetSetWallpaper {
            showLoading()
            resultViewModel.setWallpaper(this, pathFile, it) {
                dismissLoading()
                if (it) launchActivity(CongratulationActivity::class.java)
            }
        }
    }


    /**
     * Assigned in dataObservable, so it must be set before any tap that uses it runs.
     */
    private lateinit var resultViewModel: ResultViewModel

    override fun getSetViewBinding(): ActivityResultBinding {
        return ActivityResultBinding.inflate(layoutInflater)
    }

    /**
     * Builds the native ad with one shimmer layout and the same layout for both ad variants, then
     * hands it to NativeManager, which reloads on every resume.
     */
    fun loadNative() {
        binding.frNative.isVisible = true
        var builder = NativeBuilder(
            this,
            binding.frNative,
            R.layout.shimmer_native_lang,
            R.layout.layout_native_lang_btn_above,
            R.layout.layout_native_lang_btn_above
        )
        Log.d("zzzzz","${AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_FLOWER)}")
        builder.setListIdAdMain(AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_HOME))
        nativeManager = NativeManager(
            this,
            this,
            builder, Constant.AdsKey.NATIVE_FLOWER
        ).apply { setAlwaysReloadOnResume(true) }
        // The stored interval is multiplied by 1000, so a stored 30 is passed as 30000.
        val timeAutoReloadNative =
            SharePrefUtils.getLong(this, Constant.AdsKey.INTERVAL_RELOAD_NATIVE)
        nativeManager?.setIntervalReloadNative(timeAutoReloadNative * 1000)
    }

    override fun initView() {
        loadNative()
        AdsHelper.loadInter(this, Constant.AdsKey.INTER_SAVE, Constant.AdsKey.INTER_ALL)
    }

    override fun viewListener() {
        // The File is made once and shared by the share and download handlers.
        val file = File(pathFile)

        Glide.with(this).load(pathFile).into(binding.ivPreview)
        binding.tvTitle.text = activityTitle

        binding.ivHome.tap {
            launchActivity(MainActivity::class.java)
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, leaving MainActivity on top.
            finishAffinity()
        }

        binding.ivBack.tap {
            finish()
        }

        binding.tvSetWallpaper.tap {
            setWallpaperDialog.show(supportFragmentManager, "setWallpaperDialog")
        }

        binding.ivShare.tap {
            showLoading()
            // Called before the share sheet opens, so the app-resume behaviour of AppOpenManager
            // is turned off for this activity class when the user comes back.
            AppOpenManager.getInstance().disableAppResumeWithActivity(this@ResultActivity.javaClass)
            // dismissLoading runs right after shareFile returns, not after sharing ends.
            file.shareFile(this)
            dismissLoading()
        }

        binding.ivDownload.tap {
            // Saving only runs once permission is granted, and a rationale case shows the warning
            // dialog instead.
            val callback = object : PermissionUtils.PermissionCallback {
                override fun onPermissionGranted() {
                    showLoading()
                    resultViewModel.saveFile(file) {
                        dismissLoading()
                        if (it) {
                            // The success message adds the target folder on a new line after the
                            // localized text.
                            Toast.makeText(
                                this@ResultActivity,
                                getString(R.string.save_image_successfully) + "\nFolder: /Download/Flower Language",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(this@ResultActivity, R.string.save_image_failed, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onShowRequestPermissionRationale(permissions: List<String>) {
                    warningPermissionDialog.show()
                }

                override fun onCallPermission() {
                }

            }
            // Android 13 and later ask only for READ_MEDIA_IMAGES, and older versions ask for both
            // write and read external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionUtil.requestPermissions(callback, Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissionUtil.requestPermissions(callback, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        // The system back action just finishes this activity, like the back icon.
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    override fun dataObservable() {
        resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
    }

    companion object{
        private const val KEY_PATH_FILE = "result.path.file.result.activity"
        private const val KEY_TITLE = "result.title.activity"
        fun startResultActivity(
            context: Context,
            activity: Activity,
            title: String,
            pathFile: String
        ) {
            // If the title or the path is empty, nothing happens: no ad is shown and no screen
            // opens.
            if (title.isNotEmpty() && pathFile.isNotEmpty()) {
                val bnd = Bundle().apply {
                    putString(KEY_PATH_FILE, pathFile)
                    putString(KEY_TITLE, title)
                }
                // The interstitial is shown from activity, but the screen is launched from context
                // inside onNextAction, so it opens only once the ad flow hands control back.
                AdsHelper.showInter(activity,Constant.AdsKey.INTER_SAVE,Constant.AdsKey.INTER_ALL,object : InterCallback(){
                    override fun onNextAction() {
                        super.onNextAction()
                        context.launchActivity(
                            ResultActivity::class.java,
                            bnd
                        )
                    }
                },true)

            }
        }
    }
}
