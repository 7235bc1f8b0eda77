/*
 * Drives the flower-text editing screen. The category comes from the launching bundle, and the
 * edit view model loads its option list. Once a non-empty list arrives, the option pager, tabs and
 * sticker callbacks are wired to one shared sticker editor that draws onto the edit layout. Saving
 * writes the image, opens the result screen and records the entry through the flower view model.
 * Between resume and pause, a collapsible banner is reloaded on a repeating timer.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.activity

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayoutMediator
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.ads.loadCollapsibleBannerFloor
import com.elvanex.diykeyboard.keyboardmaker.base.BaseActivity
import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityFlowerLanguageBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.currentBundle
import com.elvanex.diykeyboard.keyboardmaker.extensions.dpToPx
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.adapter.OptionAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.bottom_sheet.BottomSheetLayer
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.TextSticker
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.FlowerDataBase
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.MyFlowerDao
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.MyFlowerModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.dialog.ExportingDialog
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.dialog.LimitCharacterDialog
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.OptionEditModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils.EditStickerUtils
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_model.EditFlowerViewModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_model.MyFlowerViewModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_model.ViewModelFactory
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class EditFlowerActivity: BaseActivity<ActivityFlowerLanguageBinding>() {

    private val exportingDialog by lazy { ExportingDialog(this) }

    /**
     * Set in initView and read by dataObservable for loading options, so initView must have run
     * first; it also prefixes saved image names.
     */
    private var category : String = ""

    private lateinit var myFlowerViewModel: MyFlowerViewModel
    private lateinit var editViewModel: EditFlowerViewModel
    private lateinit var optionAdapter: OptionAdapter
    private lateinit var myFlowerDao: MyFlowerDao

    /**
     * Built on first use, after binding exists; the option callbacks, the save path and
     * AddTagBackgroundSticker all share this instance.
     */
    val editStickerUtil by lazy {
        EditStickerUtils(binding.layoutEdit)
    }

    /**
     * Within this class only the hide toggle uses it; it is created with empty text on first
     * access.
     */
    val textSticker by lazy {
        TextSticker(this, null, "")
    }

    override fun getSetViewBinding(): ActivityFlowerLanguageBinding {
        return ActivityFlowerLanguageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The cast is non-null, so a missing bundle or entry throws here instead of giving null.
        val item = currentBundle()?.getSerializable("flower_language") as ThemeModel
        // toString turns a null nameFlower into the text "null".
        this.category = item.nameFlower.toString()
        binding.tvName.text = item.nameFlower
    }

    override fun dataObservable() {
        myFlowerDao = FlowerDataBase.getInstance(this).myFlowerDao()

        myFlowerViewModel = ViewModelProvider(this, ViewModelFactory(myFlowerDao)).get(
            MyFlowerViewModel::class.java
        )

        editViewModel = ViewModelProvider(this).get(EditFlowerViewModel::class.java)

        editViewModel.getData(this, category)

        // setUpOption runs on every non-empty emission, so each one rebuilds the adapter and adds
        // listeners and a tab mediator again.
        editViewModel.listOption.observe(this) {
            if (it.isNotEmpty()) {
                setUpOption(category, it)
            }
        }
    }

    private fun setUpOption(category: String, listOption: List<OptionEditModel>) {
        editStickerUtil.setUpdateEdit()
        binding.ivBack.tap {
            finish()
        }

        binding.tvDone.tap {
            exportingDialog.show()
            // The dialog stays up until the save callback reports. It is dismissed either way, and
            // nothing else happens when the save fails.
            editStickerUtil.saveImage(category) { isSaved, imagePath ->
                exportingDialog.dismiss()
                if (isSaved) {
                    // The entry name is the category plus the current millis; for example, Rose at
                    // 1234567890 gives Rose_1234567890.
                    val date = System.currentTimeMillis()
                    val name = "${category}_${date}"
                    ResultActivity.startResultActivity(
                        this,
                        this,
                        name,
                        imagePath
                    )
                    val myFlows = MyFlowerModel(
                        title = name,
                        path = imagePath
                    )
                    myFlowerViewModel.addMyFlower(myFlows)
                    Toast.makeText(this, R.string.export_finished, Toast.LENGTH_SHORT).show()
                }
            }
        }

        optionAdapter = OptionAdapter(
            onChoiceFlower = { item ->
                if (editStickerUtil.getText() == null) {
                    // With no text yet, picking a flower reloads the default stickers instead of
                    // adding the flower.
                    setDefaultSticker(listOption)
                } else {
                    // A flower is added only while the text is under 50 characters: at length 49
                    // it is still added, and at 50 the limit dialog opens.
                    if (editStickerUtil.getText()!!.length < 50) {
                        editStickerUtil.addFlower(item.character, item.pathFlower)
                    } else {
                        val limitCharacterDialog = LimitCharacterDialog(this)
                        limitCharacterDialog.show()
                    }
                }
            },
            onChoiceBow = { item ->
                if (item.path.isEmpty()) {
                    // An empty path removes the bow sticker instead of adding one.
                    editStickerUtil.removeSticker(EditStickerUtils.ID_STICKER_BOW)
                } else {
                    editStickerUtil.addDrawableSticker(
                        EditStickerUtils.ID_STICKER_BOW, item.path, 0.35f
                    )
                }
            },
            onChoiceTagTextFont = { item ->
                editStickerUtil.changeFontTextTag(this, item)
            },
            onChoiceTagTextColor = { item ->
                editStickerUtil.changeColorTextTag(item)
            },
            onChoiceTagBackground = { item ->
                if (item.isEmpty()) {
                    editStickerUtil.removeSticker(EditStickerUtils.ID_STICKER_TAG_BACKGROUND)
                } else {
                    // Same arguments as AddTagBackgroundSticker, so a picked background is drawn
                    // like the default one.
                    editStickerUtil.addDrawableSticker(
                        EditStickerUtils.ID_STICKER_TAG_BACKGROUND, item, 0.8f, 16,
                    )
                }
            },
            onChoiceBackground = { item ->
                editStickerUtil.setBackground(item)
            },
            onClickClear = {
                editStickerUtil.deleteFlower()
            },
            onClickHide = {isChecked ->
                textSticker.setHide(!isChecked)
                binding.layoutEdit.invalidate()
            }
        )

        optionAdapter.addList(listOption)

        binding.vpOptionsDetail.adapter = optionAdapter
        // Swiping is off, so pages change only through the tab strip.
        binding.vpOptionsDetail.isUserInputEnabled = false

        // When the editor removes a sticker, the adapter clears the matching selection, keeping
        // the option list in step with the canvas.
        editStickerUtil.onStickerRemove = {
            optionAdapter.unselectedItem(it)
        }

        binding.tlOptionsTitle.addOnTabSelectedListener(NoOpTabSelectedListener())

        TabLayoutMediator(binding.tlOptionsTitle, binding.vpOptionsDetail) { tab, position ->
            tab.setText(listOption[position].nameOption)

            // Margins apply only to a tab's custom view; without one, lp is null and both
            // assignments are skipped. The first tab gets 20dp start, the last gets 16dp end, and
            // other sides get 6dp.
            val lp = tab.customView?.layoutParams as ViewGroup.MarginLayoutParams?
            lp?.marginStart =
                (if (position == 0) 20f.dpToPx(this) else 6f.dpToPx(this)).toInt()
            lp?.marginEnd = (if (position == listOption.lastIndex) 16f.dpToPx(this) else 6f.dpToPx(this)).toInt()
        }.attach()

        // Loads the default stickers once wiring is done, the same call used when a flower is
        // picked with no text.
        setDefaultSticker(listOption)
    }

    /**
     * Holds the banner reload loop so onPause can cancel it; it is null while paused.
     */
    private var collapseReloadJob :Job? = null

    override fun onResume() {
        super.onResume()
        Log.i("eeee", SharePrefUtils.getLong(this, Constant.AdsKey.COLLAP_RELOAD_INTERVAL).toString())

        // The loop loads a banner, then waits the stored interval in seconds; a stored 30 waits
        // 30000 ms. It runs in its own scope, so only the cancel in onPause stops it.
        collapseReloadJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive){
                loadCollapseBanner()
                delay(SharePrefUtils.getLong(this@EditFlowerActivity, Constant.AdsKey.COLLAP_RELOAD_INTERVAL)*1000)
            }
        }
        loadCollapseBanner()
    }
    override fun onPause() {
        super.onPause()
        // Cancelling and clearing lets the next onResume start a fresh loop without an old one
        // still running.
        collapseReloadJob?.apply {
            cancel()
            collapseReloadJob=null
        }
    }


    private fun loadCollapseBanner(){
        binding.frAds.visibility = View.VISIBLE
        loadCollapsibleBannerFloor(this, this, binding.frAds, Constant.AdsKey.COLLAPSE_CUSTOMIZE,
            Constant.AdsKey.COLLAPSE_FLOWER,"bottom")
    }

    private fun setDefaultSticker(listOption: List<OptionEditModel>) {
        // The loading indicator is shown here. DefaultTagStickerLoader then runs on the IO
        // dispatcher with the option list and this activity.
        showLoading()
        CoroutineScope(Dispatchers.IO).launch(block = DefaultTagStickerLoader(listOption, this))
    }

    override fun viewListener() {
        binding.ivShowLayer.tap {
            // A new layer sheet over the edit layout is built on each tap.
            val bottomSheetLayer = BottomSheetLayer(binding.layoutEdit)
            bottomSheetLayer.show(supportFragmentManager, "BottomSheetLayer")
        }

        binding.content.setOnClickListener {
            binding.layoutEdit.hideSelect()
        }
    }
}
