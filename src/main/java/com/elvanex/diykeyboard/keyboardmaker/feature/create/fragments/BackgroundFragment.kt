/*
 * Lets the user choose a keyboard background from uploaded photos, server-suggested images or
 * gradient colors, or build a shuffle set of up to five images, and reports each choice through
 * the two companion callbacks. initView seeds every list from CreateThemeActivity's current theme
 * and background model, viewListener wires the adapters and seek bars, and dataObservable fills
 * the suggested list whenever onResume asks the view model to reload it. Every fixed-background
 * pick stores currentBGBitmap, currentPath and currentType, resets opacity and darkness, and
 * clears the other lists through unSelectAllbg. The opacity and darkness seek bars each redraw a
 * copy of currentBGBitmap, reading the other control's stored value so both adjustments are
 * applied together.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.bumptech.glide.Glide
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseFragment
import com.elvanex.diykeyboard.keyboardmaker.databinding.FragmentBackgroundBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.createLinearGradientBitmap
import com.elvanex.diykeyboard.keyboardmaker.extensions.onSeekChangeListener
import com.elvanex.diykeyboard.keyboardmaker.feature.create.CreateThemeActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.ColorBGAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.SuggestBgAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.YourPhotoBgAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.create.viewmodels.CreateViewModel
import com.elvanex.diykeyboard.keyboardmaker.model.YourPhotoModel
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.BGType
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.GradientColorBackground
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper

import java.io.File

class BackgroundFragment : BaseFragment<FragmentBackgroundBinding>() {
    companion object {
        /**
         * Held in the companion, so it is shared by every instance of this fragment. It is called
         * by each fixed pick, by both adjustment seek bars, and when the last shuffle image is
         * cleared. It receives the bitmap to show, a file name for it and the background type.
         */
        var setKeyboardBGCallback: ((Bitmap, String, BGType) -> Unit)? = null
        /**
         * Receives the listShuffleBitmap object itself rather than a copy, together with the
         * repeat count and BGType.Shuffle, so later in-place edits to that list are visible to the
         * receiver.
         */
        var setShuffleBGCallback: ((ArrayList<String>, Int, BGType) -> Unit)? = null
    }

    /**
     * The unadjusted source image. Opacity and darkness always redraw from it, so moving a seek
     * bar never stacks one adjustment on top of an earlier one.
     */
    internal var currentBGBitmap: Bitmap? = null
    private var darkness = 0
    /**
     * initView puts an entry with an empty path at index 0, the same placeholder convention
     * shuffleImage uses for its add-photo item.
     */
    private var yourPhotoList = arrayListOf<YourPhotoModel>()
    private var suggestPhotoList = arrayListOf<YourPhotoModel>()
    private val yourPhotoAdapter by lazy {
        YourPhotoBgAdapter(requireContext(), yourPhotoList)
    }
    private val suggetsAdapter by lazy {
        SuggestBgAdapter(requireContext(), suggestPhotoList)
    }

    /**
     * Holds the GradientColorBackground constants themselves, so setting isSelect here changes
     * state on the enum constants, and that state outlives this fragment.
     */
    private var colorList = arrayListOf<GradientColorBackground>()
    private val colorAdapter by lazy {
        ColorBGAdapter(requireContext(), colorList)
    }

    /**
     * Placeholder plus at most five images. It is kept in step with listShuffleBitmap, which holds
     * only the paths of the real images.
     */
    private var shuffleImage = arrayListOf<YourPhotoModel>()
    private val shuffleAdapter by lazy {
        YourPhotoBgAdapter(requireContext(), shuffleImage)
    }
    /**
     * Built directly on first use, so each fragment instance gets its own view model; its
     * backgroundLiveData feeds dataObservable.
     */
    private val viewmodel by lazy { CreateViewModel() }
    /**
     * Identifies the current fixed background: an image path or URI string for photos, a server
     * file name for suggestions, or the enum name for colors. Clearing the last shuffle image uses
     * it to reselect that item.
     */
    private var currentPath = ""
    internal var currentType: BGType = BGType.YourPhoto

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBackgroundBinding {
        return FragmentBackgroundBinding.inflate(inflater, container, false)
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. A cancelled pick gives a null uri and is ignored, and a newly
     * added photo is not selected automatically.
     */
    val pickPhotoLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                yourPhotoList.add(YourPhotoModel(it.toString()))
                yourPhotoAdapter.notifyDataSetChanged()
            }
        }
    val pickPhotoShuffleLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                // The list also holds the "add photo" item, so 6 entries means 5 images
                if (shuffleImage.size < 6) {
                    // Adding to both lists keeps the adapter list and the path list in step, and
                    // the callback always receives the whole current set.
                    shuffleImage.add(YourPhotoModel(it.toString()))
                    listShuffleBitmap.add(it.toString())
                    setShuffleBGCallback?.invoke(listShuffleBitmap, shuffleScheduleTime, BGType.Shuffle)
                    // Adding a shuffle image makes the shuffle set the active background, so any
                    // fixed selection is cleared.
                    unSelectAllbg()
                    shuffleAdapter.notifyDataSetChanged()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.you_can_only_shuffle_up_to_5_image),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    override fun initView() {
        // Clears state left from an earlier view before the placeholders are added again, so
        // restored items are not duplicated.
        listShuffleBitmap.clear()
        yourPhotoList.clear()
        yourPhotoList.add(YourPhotoModel(""))
        binding.rcvYourPhoto.adapter = yourPhotoAdapter
        binding.rcvSuggest.layoutManager = GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false)
        binding.rcvSuggest.adapter = suggetsAdapter
        colorList.clear()
        binding.rcvColorBg.layoutManager = GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false)

        if (CreateThemeActivity.currentTheme?.name == Constant.defaultTheme.name) {
            // isSelect lives on the enum constant, so this preselection of the first gradient is
            // seen by every list holding the constants.
            GradientColorBackground.values().first().isSelect = true
            currentPath = GradientColorBackground.values().first().name
            currentType = BGType.Color
            currentBGBitmap = createLinearGradientBitmap(GradientColorBackground.values().first(), 512, 512)
        }

        // Added after the default-theme preselection above, so the adapter shows the first
        // gradient already marked.
        colorList.addAll(GradientColorBackground.values())
        binding.rcvColorBg.adapter = colorAdapter

        shuffleImage.clear()
        shuffleImage.add(YourPhotoModel(""))
        binding.rcvPhotoShuffle.adapter = shuffleAdapter

        // Falls back to 5 repeats when there is no background model.
        shuffleScheduleTime = CreateThemeActivity.backgroundModel?.bgShuffleCount ?: 5
        binding.sbShuffleRepeat.setProgress(shuffleScheduleTime)

        // 100 opacity and 0 darkness leave the image unchanged, and these are the defaults when no
        // model exists.
        opacity = CreateThemeActivity.backgroundModel?.bgOpacity ?: 100
        darkness = CreateThemeActivity.backgroundModel?.bgDarkness ?: 0
        binding.sbOpacity.setProgress(opacity)
        binding.sbDarkness.setProgress(darkness)

        if (CreateThemeActivity.currentTheme?.name != Constant.defaultTheme.name) {
            CreateThemeActivity.currentTheme?.backGround?.apply {
                when (bgType) {
                    BGType.YourPhoto -> {
                        // Each saved path is appended as selected. currentPath ends up as the last
                        // one, and that file is then decoded as the working bitmap.
                        bg?.forEach {
                            yourPhotoList.add(YourPhotoModel(it, true))
                            currentPath = it
                        }
                        currentBGBitmap = BitmapFactory.decodeFile(currentPath)
                        yourPhotoAdapter.notifyDataSetChanged()
                        showFixedBG()
                    }

                    // Only the panel is switched here; the matching suggestion is selected in
                    // dataObservable once the list arrives.
                    BGType.Suggested -> {
                        showFixedBG()
                    }

                    BGType.Color -> {
                        bg?.forEach {
                            colorList.forEach { bg ->
                                bg.isSelect = File(it).nameWithoutExtension.contains(bg.name)
                                if (bg.isSelect) {
                                    currentPath = bg.name
                                    currentBGBitmap = createLinearGradientBitmap(bg, 512, 512)
                                }
                            }
                        }
                        colorAdapter.notifyDataSetChanged()
                        showFixedBG()
                    }

                    BGType.Shuffle -> {
                        Log.e("Shaksdkjfakjhfdks", "shuffle")
                        listShuffleBitmap.clear()
                        bg?.forEach {
                            // Empty strings are skipped so the add-photo placeholder already at
                            // index 0 is not added twice.
                            if (it != "") {
                                shuffleImage.add(YourPhotoModel(it, false))
                                listShuffleBitmap.add(it)
                            }
                        }
                        shuffleAdapter.notifyDataSetChanged()
                        showShuffleBG()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the suggestions on every resume; the observer in dataObservable rebuilds
        // suggestPhotoList from the result.
        viewmodel.getAllBackground()
    }

    override fun viewListener() {
        setFixedBGListener()
        setShuffleBgListener()
    }

    private fun setShuffleBgListener() {
        shuffleAdapter.apply {
            setAddPhotoAction {
                EventTrackingHelper.logEvent(requireContext(), "customize_bg_shuffle_upload_photo")
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(CreateThemeActivity::class.java)
                pickPhotoShuffleLauncher.launch("image/*")
            }
            // Tapping a shuffle image does nothing; only adding and clearing change the set.
            setClickPhotoAction { data, bm ->
            }
            setClearPhotoAction { data ->
                CreateThemeActivity.isEdited = true
                if (shuffleImage.contains(data)) {
                    // Both lists are updated so the adapter entries and the paths sent to the
                    // callback stay in step. remove drops only the first match when the same image
                    // was added twice.
                    shuffleImage.remove(data)
                }
                if (listShuffleBitmap.contains(data.imagePath)) {
                    listShuffleBitmap.remove(data.imagePath)
                }

                shuffleAdapter.notifyDataSetChanged()
                Log.e("fasdfhkasjdhf", "${listShuffleBitmap.size}")
                // When the set becomes empty, the last fixed background comes back. The bitmap is
                // currentBGBitmap, or a BG01 gradient if there is none, and the name comes from
                // currentPath, or from the removed image's path when currentPath is empty. The
                // list matching currentType is then reselected. Example: Color with currentPath
                // "BG01" sends the name "BG01" and marks the BG01 entry.
                if (listShuffleBitmap.size == 0) {
                    val currentPathBm = File(currentPath.ifEmpty { data.imagePath })
                    val bitmapPre = createLinearGradientBitmap(GradientColorBackground.BG01, 512, 512)
                    setKeyboardBGCallback?.invoke(
                        currentBGBitmap ?: bitmapPre,
                        "${currentPathBm.name}", currentType
                    )
                    when (currentType) {
                        BGType.YourPhoto -> {
                            yourPhotoList.forEach { bg ->
                                bg.isSelected = bg.imagePath == currentPath
                            }
                            yourPhotoAdapter.notifyDataSetChanged()
                        }

                        BGType.Suggested -> {
                            suggestPhotoList.forEach { bg ->
                                bg.isSelected = bg.imagePath == currentPath
                            }
                            suggetsAdapter.notifyDataSetChanged()
                        }

                        BGType.Color -> {
                            colorList.forEach { color ->
                                color.isSelect = color.name == currentPath
                            }
                            colorAdapter.notifyDataSetChanged()
                        }

                        else -> {}
                    }
                } else {

                    // Images remain, so the shortened list is sent again with the current repeat
                    // count.
                    setShuffleBGCallback?.invoke(listShuffleBitmap, shuffleScheduleTime, BGType.Shuffle)
                }
            }
        }

        binding.sbShuffleRepeat.onSeekChangeListener { seekBar, progress, fromUser ->
            CreateThemeActivity.isEdited = true
            // The count is stored even with no images, so images added later use it; only the
            // callback waits for a non-empty list.
            shuffleScheduleTime = progress
            if (listShuffleBitmap.isEmpty()) return@onSeekChangeListener
            unSelectAllbg()
            setShuffleBGCallback?.invoke(listShuffleBitmap, shuffleScheduleTime, BGType.Shuffle)
        }
    }

    /**
     * Declared after the launcher that uses it, which is fine because the launcher's lambda reads
     * it only when a result arrives, after construction.
     */
    private var listShuffleBitmap = arrayListOf<String>()
    private var shuffleScheduleTime = 5
    private fun setFixedBGListener() {
        yourPhotoAdapter.apply {
            setAddPhotoAction {
                EventTrackingHelper.logEvent(requireContext(), "customize_bg_fixed_upload_photo")
                pickPhotoLauncher.launch("image/*")
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(CreateThemeActivity::class.java)
            }
            // Removing a photo leaves currentPath and currentBGBitmap as they were, even if it was
            // the selected one.
            setClearPhotoAction { data ->
                CreateThemeActivity.isEdited = true
                yourPhotoList.remove(data)
                yourPhotoAdapter.notifyDataSetChanged()
            }
            setClickPhotoAction { data, bm ->
                val name = File(data.imagePath).name
                currentPath = data.imagePath
                CreateThemeActivity.isEdited = true
                currentType = BGType.YourPhoto
                // bm may be null. State is still updated then, but no callback fires, so the
                // keyboard keeps its previous background.
                currentBGBitmap = bm
                bm?.let {
                    setKeyboardBGCallback?.invoke(it, name, currentType)
                }
                // Opacity and darkness go back to neutral so the new image starts unadjusted.
                opacity = 100
                darkness = 0
                binding.sbOpacity.setProgress(opacity)
                binding.sbDarkness.setProgress(darkness)
                // Everything is cleared first, then only entries with the clicked path are marked,
                // so exactly one list shows a selection.
                unSelectAllbg()
                yourPhotoList.forEach { bg ->
                    bg.isSelected = bg.imagePath == data.imagePath
                }
                yourPhotoAdapter.notifyDataSetChanged()
            }

        }
        suggetsAdapter.apply {
            setClickImageAction { data, bm ->
                CreateThemeActivity.isEdited = true

                // The adapter's bitmap is stored right away as the adjustment source. The server
                // image for the keyboard is loaded by Glide into FixedBackgroundTarget, which gets
                // this fragment and the item.
                currentBGBitmap = bm
                currentPath = data.imagePath
                currentType = BGType.Suggested
                Glide.with(requireContext()).asBitmap()
                    .load("${Constant.SERVER}/app/background/${data.imagePath}")
                    .into(FixedBackgroundTarget(this@BackgroundFragment, data))
                opacity = 100
                darkness = 0
                binding.sbOpacity.setProgress(opacity)
                binding.sbDarkness.setProgress(darkness)
                unSelectAllbg()
                suggestPhotoList.forEach { bg ->
                    bg.isSelected = bg.imagePath == data.imagePath
                }
                suggetsAdapter.notifyDataSetChanged()

            }
        }

        colorAdapter.apply {
            setClickAction { data, bm ->
                CreateThemeActivity.isEdited = true

                currentBGBitmap = bm
                currentPath = data.name
                currentType = BGType.Color
                currentBGBitmap?.let {
                    // The name sent is the constant's name plus ".png", the form initView later
                    // matches when restoring a color theme.
                    setKeyboardBGCallback?.invoke(it, "${data.name}.png", currentType)

                }
                opacity = 100
                darkness = 0
                binding.sbOpacity.setProgress(opacity)
                binding.sbDarkness.setProgress(darkness)
                unSelectAllbg()
                colorList.forEach {
                    // Selection compares startColor, so every constant sharing the clicked start
                    // color is highlighted.
                    it.isSelect = it.startColor == data.startColor
                }
                colorAdapter.notifyDataSetChanged()
            }
        }

        binding.btnFixedBg.setOnClickListener {
            showFixedBG()
        }

        binding.btnShuffleBg.setOnClickListener {
            showShuffleBG()
        }

        // Nothing is drawn or stored without a source bitmap, and bgOpacity is updated only inside
        // that branch.
        binding.sbOpacity.onSeekChangeListener { seekBar, progress, fromUser ->
            opacity = progress
            currentBGBitmap?.let { originalBitmap ->
                CreateThemeActivity.isEdited = true

                val bitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = Paint()
                // Example: opacity 40 gives (255 * 0.4).toInt() = 102.
                val alphaValue = (255 * (opacity / 100.0f)).toInt()
                CreateThemeActivity.backgroundModel?.bgOpacity = opacity
                paint.alpha = alphaValue
                // keeps the darkness already set
                val shift = darkness / 2 / 100.0f * -255f
                paint.colorFilter = ColorMatrixColorFilter(floatArrayOf(1f, 0f, 0f, 0f, shift, 0f, 1f, 0f, 0f, shift, 0f, 0f, 1f, 0f, shift, 0f, 0f, 0f, 1f, 0f))
                canvas.drawBitmap(originalBitmap, 0f, 0f, paint)
                // The timestamp gives each adjusted bitmap a distinct file name.
                setKeyboardBGCallback?.invoke(bitmap, "keyboardFontBg_${System.currentTimeMillis()}.png", currentType)
            }

        }
        binding.sbDarkness.onSeekChangeListener { seekBar, progress, fromUser ->
            darkness = progress
            currentBGBitmap?.let {
                CreateThemeActivity.isEdited = true

                val bitmap = Bitmap.createBitmap(
                    it.width,
                    it.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                val paint = Paint()
                // The same integer-halving formula as the opacity handler, so both handlers
                // produce the same matrix for the same darkness.
                val fl = progress / 2 / 100.0f
                // Saved only when a source bitmap exists, like bgOpacity.
                CreateThemeActivity.backgroundModel?.bgDarkness = progress
                // Shifts the RGB channels down to darken the image
                val colorMatrix = ColorMatrix(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, fl * (-255f), 0f, 1f, 0f, 0f, fl * (-255f), 0f, 0f, 1f, 0f, fl * (-255f), 0f, 0f, 0f, 1f, 0f
                    )
                )
                paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
                paint.alpha = (255 * (opacity / 100.0f)).toInt()  // keeps the opacity already set

                canvas.drawBitmap(it, 0f, 0f, paint)
                setKeyboardBGCallback?.invoke(bitmap, "keyboardFontBg_${System.currentTimeMillis()}.png", currentType)
            }
        }
    }

    /**
     * Read by the darkness handler and written by the opacity seek bar and the pick handlers.
     */
    private var opacity = 100
    /**
     * Only changes which panel and button look active; currentType and the sent background stay as
     * they are.
     */
    private fun showShuffleBG() {
        binding.fixedBg.visibility = View.GONE
        binding.shuffleBg.visibility = View.VISIBLE
        binding.btnShuffleBg.background = requireContext().getDrawable(R.drawable.bg_c100_gradient)
        binding.btnShuffleBg.setTextColor(Color.WHITE)
        binding.btnFixedBg.background = null
        binding.btnFixedBg.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_3785FA))

    }

    private fun showFixedBG() {
        binding.fixedBg.visibility = View.VISIBLE
        binding.shuffleBg.visibility = View.GONE
        binding.btnFixedBg.background = requireContext().getDrawable(R.drawable.bg_c100_gradient)
        binding.btnFixedBg.setTextColor(Color.WHITE)
        binding.btnShuffleBg.background = null
        binding.btnShuffleBg.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_3785FA))
    }

    /**
     * Clears the three fixed-background lists only; the shuffle set is untouched.
     */
    private fun unSelectAllbg() {
        yourPhotoList.forEach { bg -> bg.isSelected = false }
        yourPhotoAdapter.notifyDataSetChanged()
        suggestPhotoList.forEach { bg -> bg.isSelected = false }
        suggetsAdapter.notifyDataSetChanged()
        colorList.forEach { color -> color.isSelect = false }
        colorAdapter.notifyDataSetChanged()
    }

    override fun dataObservable() {
        // Rebuilds suggestPhotoList from scratch on every emission; a null or empty result leaves
        // it empty.
        val function: (List<String>?) -> Unit = {
            suggestPhotoList.clear()
            if (!it.isNullOrEmpty()) {
                Log.e("suggestPhotoList", it.first())
                it.forEach { name ->
                    var isSelect = false
                    // When the edited theme uses a suggested background, each name is compared
                    // with the file name of the first saved path. A match becomes currentPath and
                    // that local file is decoded as the adjustment source.
                    if (CreateThemeActivity.currentTheme?.backGround?.bgType == BGType.Suggested) {
                        currentType = BGType.Suggested
                        val path = CreateThemeActivity.backgroundModel?.bg?.first().toString()
                        val currentPathBm = File(path)
                        isSelect = name == currentPathBm.name
                        if (isSelect) {
                            currentPath = name
                            currentBGBitmap = BitmapFactory.decodeFile(currentPathBm.absolutePath)
                        }
                    }
                    suggestPhotoList.add(
                        YourPhotoModel(
                            name, isSelect
                        )
                    )

                }
            }
            suggetsAdapter.notifyDataSetChanged()

        }
        // Observed with the fragment as lifecycle owner through FunctionObserver, which wraps the
        // lambda above.
        viewmodel.backgroundLiveData.observe(this, FunctionObserver(function))

    }
}
