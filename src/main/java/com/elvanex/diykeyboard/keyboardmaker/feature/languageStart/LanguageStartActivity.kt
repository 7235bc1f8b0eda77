/*
 * Shows a pick-a-language screen. initView first builds the language list with the saved language
 * moved to the top. It then wires a RecyclerView adapter whose selection callback stores the
 * chosen code in codeLang and enables the done button. The done button saves codeLang as the
 * locale and hands off to IntroActivity while clearing the task. A native ad is loaded into
 * frNative, its NativeManager is asked to reload on selection, and analytics events mark opening,
 * choosing and saving.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.languageStart

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.welvora.library.organic.TechManager
import com.fingerprint.animation.livewallpaper.views.language.model.LanguageModel
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityLanguageStartBinding
import com.elvanex.diykeyboard.keyboardmaker.feature.intro.IntroActivity
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper

class LanguageStartActivity : BaseActivity<ActivityLanguageStartBinding>() {
    var codeLang = "en"

    private var nativeManager: NativeManager? = null
    /**
     * Read from remote config in initView; counts up to 10 also get their own numbered event
     * names.
     */
    private var countOpenSplash = 1L
    /**
     * Set on the first selection, so the choose events fire only once per activity instance.
     */
    private var isChooseLanguage = false
    var listLanguage = arrayListOf<LanguageModel>()

    override fun getSetViewBinding(): ActivityLanguageStartBinding {
        return ActivityLanguageStartBinding.inflate(LayoutInflater.from(this))
    }

    override fun dataObservable() {

    }

    override fun viewListener() {

    }


    override fun initView() {

        // Must run before the adapter is built, since it replaces listLanguage and sets codeLang
        // to the saved code.
        initData()

        countOpenSplash =
            RemoteConfigHelper.getInstance().get_config_long(this, "countOpenSplash")
        EventTrackingHelper.logEvent(this, "language_fo_open")
        // For example, a count of 3 logs language_fo_open_3, while counts above 10 log only the
        // generic event.
        if (countOpenSplash <= 10) {
            EventTrackingHelper.logEvent(this, "language_fo_open_$countOpenSplash")
            RemoteConfigHelper.getInstance()
                .set_config(this, "isLogEventLanguageFO", true)
        }

        val linearLayoutManager = LinearLayoutManager(this)
        val adapter = LanguageStartAdapter(listLanguage, { code ->
            nativeManager?.reloadAdNow()
            if (!isChooseLanguage) {
                nativeManager?.reloadAdNow()
                if (countOpenSplash <= 10) {
                    EventTrackingHelper.logEvent(this, "language_fo_choose_$countOpenSplash")
                }
                EventTrackingHelper.logEvent(this, "language_fo_choose")
            }

            isChooseLanguage = true
            binding.ivDone.alpha = 1f
            binding.ivDone.isEnabled = true
            codeLang = code
        }, this)

        // With a saved language, the adapter pre-checks it and the button stays enabled. With a
        // blank one, the button is dimmed and disabled until the selection callback above runs.
        if (LanguageUtil.getPreLanguage(baseContext) != "") {
            adapter.setCheck(LanguageUtil.getPreLanguage(baseContext))
        } else {
            binding.ivDone.alpha = 0.5f
            binding.ivDone.isEnabled = false
        }

        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        binding.ivDone.setOnClickListener {
            LanguageUtil.saveLocale(baseContext, codeLang)
            startActivity(Intent(this, IntroActivity::class.java), null)
            // Clears this task, so going back from IntroActivity does not return here.
            finishAffinity()
            if (countOpenSplash <= 10) {
                EventTrackingHelper.logEvent(this, "language_fo_save_click_$countOpenSplash")
            }
            // The language name is looked up by code and is null if codeLang matches no entry.
            EventTrackingHelper.logEventWithParam(this, "language_fo_save_click", "language_choose", listLanguage.lastOrNull { it.code==codeLang }?.languageName)
        }

        loadNative()

        // A back press closes the whole task rather than returning to a previous screen.
        onBackPressedDispatcher.addCallback { finishAffinity() }
    }

    override fun onBackPressed() {
        finishAffinity()
        super.onBackPressed()
    }

    private fun initData() {
        listLanguage = arrayListOf()

        codeLang = LanguageUtil.getPreLanguage(this)

        listLanguage.add(LanguageModel("French", "fr"))
        listLanguage.add(LanguageModel("German", "de"))
        listLanguage.add(LanguageModel("Hindi", "hi"))
        listLanguage.add(LanguageModel("Indonesian", "in"))
        listLanguage.add(LanguageModel("Portuguese", "pt"))
        listLanguage.add(LanguageModel("English", "en"))
        listLanguage.add(LanguageModel("Spanish", "es"))

        // Move the saved language to the top of the list
        val check = listLanguage.lastOrNull { it.code == codeLang }
        if (check != null) {
            // Inserting at 0 shifts the match one place right, so removeAt(i + 1) drops the old
            // copy. For example, en at index 5 is added at 0, now sits at 6 and is removed there,
            // leaving English first and the rest in their order.
            for (i in listLanguage.indices) {
                if (listLanguage[i].code == codeLang) {
                    listLanguage.add(0, listLanguage[i])
                    listLanguage.removeAt(i + 1)
                }
            }
        }
    }

    fun loadNative() {

        binding.frNative.visibility = View.VISIBLE

        // Both ad layouts switch together on TechManager.isTech: false picks the btn_above layout,
        // true the plain one. The shimmer layout is passed alongside them.
        val builder = NativeBuilder(
            this,
            binding.frNative,
            R.layout.shimmer_native_lang,
            if (!TechManager.getInstance().isTech(this)) R.layout.layout_native_lang_btn_above else R.layout.layout_native_lang,
            if (!TechManager.getInstance().isTech(this)) R.layout.layout_native_lang_btn_above else R.layout.layout_native_lang
        )
        builder.setListIdAdMain(AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_LANG))

        nativeManager = NativeManager(
            this,
            this,
            builder,
            Constant.AdsKey.NATIVE_LANG
        )
        val reloadAdFrom: Long =
            SharePrefUtils.getLong(this, Constant.AdsKey.INTERVAL_RELOAD_NATIVE)
        // The stored interval is multiplied by 1000, so a stored 30 is passed as 30000.
        nativeManager?.setIntervalReloadNative(reloadAdFrom * 1000)
    }
}
