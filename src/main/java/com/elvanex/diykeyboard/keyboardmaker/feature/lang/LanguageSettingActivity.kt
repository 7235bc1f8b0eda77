/*
 * Shows a fixed list of languages with the saved one checked, and on Done stores a newly chosen
 * language and reopens MainActivity. initView calls initData first so listLanguage exists before
 * the adapter receives it, then sets up the banner and a back callback. The choice is read only
 * through each model's active flag; the adapter's click lambda does nothing here.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.lang

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.banner_ads.BannerBuilder
import com.welvora.library.ads.banner_ads.BannerManager
import com.fingerprint.animation.livewallpaper.views.language.model.LanguageModel
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityLanguageBinding
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.util.Locale

class LanguageSettingActivity : BaseActivity<ActivityLanguageBinding>() {
    private var bannerManager: BannerManager? = null
    override fun getSetViewBinding(): ActivityLanguageBinding =
        ActivityLanguageBinding.inflate(LayoutInflater.from(this))


    /**
     * Null until initData runs; the !! in the Done listener throws if viewListener's click fires
     * before initView.
     */
    var listLanguage: ArrayList<LanguageModel>? = null
    var codeLang: String? = null
    override fun dataObservable() {

    }

    override fun initView() {
        initData()
        val languageManager = LinearLayoutManager(this)
        val adapterLanguage =
            LanguageAdapter(listLanguage, {
            }, this)
        // Marks the language code already saved as checked.
        adapterLanguage.setCheck(LanguageUtil.getPreLanguage(this.baseContext))
        binding.recyclerView.layoutManager = languageManager
        binding.recyclerView.adapter = adapterLanguage

        binding.frBanner.visibility = View.VISIBLE
        val builder = BannerBuilder()
        // Banner ad unit IDs are looked up by the BANNER_ALL key.
        builder.listId = AdmobApi.getInstance()
            .getListIDByName(Constant.AdsKey.BANNER_ALL)
        bannerManager = BannerManager(
            this,
            binding.frBanner,
            this,
            builder,
            Constant.AdsKey.BANNER_ALL
        )
        // Both the system back and ivBack end here, returning RESULT_OK without saving any
        // selection.
        onBackPressedDispatcher.addCallback {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.ivDone.setOnClickListener {
            // Takes the first active model; if none is active nothing is saved, but finish still
            // runs.
            listLanguage!!.firstOrNull { it.active }?.let {
                // Saving and restarting only on change: with "en" saved and English selected, Done
                // just finishes.
                if (it.code != LanguageUtil.getPreLanguage(baseContext)) {
                    LanguageUtil.saveLocale(
                        baseContext, it.code
                    )
                    // CLEAR_TOP closes activities above an existing MainActivity in the task;
                    // under standard launch mode that instance is also recreated, picking up the
                    // new locale.
                    startActivity(
                        Intent(
                            this, MainActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }
            }
            finish()
        }

    }

    private fun initData() {
        listLanguage = ArrayList()
        Locale.getDefault().language
        // List order is display order, and each code must match the form saveLocale stores and
        // getPreLanguage returns, or the check and the change test misfire.
        listLanguage?.add(LanguageModel("English", "en"))
        listLanguage?.add(LanguageModel("Portuguese", "pt"))
        listLanguage?.add(LanguageModel("Spanish", "es"))
        listLanguage?.add(LanguageModel("German", "de"))
        listLanguage?.add(LanguageModel("French", "fr"))
        listLanguage?.add(LanguageModel("Hindi", "hi"))
        listLanguage?.add(LanguageModel("Indonesian", "in"))
    }

}
