/*
 * Supplies the rows of a RecyclerView listing the user's created keyboard themes, with native ad
 * slots mixed into the same list. Each entry whose name is empty becomes an ad row (view type 1)
 * and every other entry becomes a theme row (view type 0). Theme rows load their thumbnail through
 * Glide, show the creation time and the total size of the theme's files, and compare the entry
 * with the theme saved in shared preferences to pick between a selected marker and a set button.
 * Taps are passed out through two nullable callbacks that the owner assigns. Ad rows read the
 * native ad held in MyKeyBoardFragment.nativeMkb and show a shimmer layout while it is null.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.keyboard

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvora.library.ads.admob.Admob
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderMykeyboardBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderNativeMykeyboardBinding
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class MyKeyBoardAdapter(
    val context: Context,
    val items: ArrayList<ThemeCreatedModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked with the tapped entry and the menu icon view, so the owner can anchor a popup to it;
     * while null, taps do nothing.
     */
    var openMenuListener: ((data: ThemeCreatedModel, view: View) -> Unit)? = null
    /**
     * Invoked only for entries that are not already the current theme.
     */
    var setThemeClickListener: ((data: ThemeCreatedModel) -> Unit)? = null

    class MyKeyBoardViewHolder(val binding: ViewholderMykeyboardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Keeps the pending Glide request so the next bind of this recycled holder can cancel it.
         */
        var thumbTarget: CustomTarget<Bitmap>? = null
    }

    class NativeMyKeyBoardViewHolder(val binding: ViewholderNativeMykeyboardBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Any view type other than 0 inflates the ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            MyKeyBoardViewHolder(
                ViewholderMykeyboardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            NativeMyKeyBoardViewHolder(
                ViewholderNativeMykeyboardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // An item with an empty name is a placeholder for a native ad
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.name == ""){
            1
        }else{
            0
        }
    }

    /**
     * The name check here must match getItemViewType, because the casts below depend on the holder
     * type created for that position.
     */
    override fun onBindViewHolder(hd: RecyclerView.ViewHolder, post: Int) {
        val item = items[post]

        if (item.name != "") {
            val holder = hd as MyKeyBoardViewHolder
            val binding = holder.binding
            val data = item

            binding.loadingView.visibility = View.VISIBLE

            // Cancels the load started for the item this holder showed before, so a late bitmap
            // from that item cannot land in this row.
            Glide.with(context).clear(holder.thumbTarget)
            holder.thumbTarget = Glide.with(context).asBitmap()
                .load(data.thumbNail)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.loadingView.visibility = View.GONE
                        binding.ivThumbnail.setImageBitmap(resource)
                    }

                    // Nothing is reset here, so the last bitmap stays on the ImageView.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })

            binding.tvThemeName.text = data.name

            val dateFormat = SimpleDateFormat("hh:mm")
            // Shows the hour and minute of createTime followed by the size text from
            // calculateThemeData.
            binding.tvThemeInfo.text = dateFormat.format(data.createTime) + " . " + calculateThemeData(data)

            // isCurrentTheme is evaluated separately for each of these two views and again on each
            // tap, and each call parses the stored JSON.
            binding.ivThemeSelected.visibility = if(isCurrentTheme(data)) View.VISIBLE else View.GONE

            binding.tvSetTheme.visibility =  if(!isCurrentTheme(data)) View.VISIBLE else View.GONE

            binding.btnSetTheme.setOnClickListener {
                if(!isCurrentTheme(data)) {
                    setThemeClickListener?.invoke(data)
                }
            }

            // The default theme, matched by name, gets no menu icon.
            binding.ivMenu.visibility =  if(data.name.equals(Constant.defaultTheme.name)) View.GONE else View.VISIBLE

            binding.ivMenu.setOnClickListener {
                openMenuListener?.invoke(data, it)
            }
        }
        else {
            val holder = hd as NativeMyKeyBoardViewHolder
            val layoutParams = holder.itemView.layoutParams
            // Fixes the ad row at 250 dp, converted with dpToPx.
            layoutParams.height = dpToPx(250)
            holder.itemView.layoutParams = layoutParams
            val binding = holder.binding
            if (MyKeyBoardFragment.nativeMkb != null){
                val currentAdapter =
                    MyKeyBoardFragment.nativeMkb?.responseInfo?.mediationAdapterClassName.toString()
                // Ads from a mediation adapter whose class name contains the checked keyword use
                // their own layout; all others use the standard one.
                var adView: NativeAdView?
                if (currentAdapter.lowercase(Locale.getDefault()).contains("facebook")) {
                    adView = LayoutInflater.from(context)
                        .inflate(
                            R.layout.layout_native_meta_mkb,
                            null
                        ) as NativeAdView
                } else {
                    adView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_native_mkb, null) as NativeAdView
                }

                binding.frNative.removeAllViews()
                binding.frNative.addView(adView)
                // populateNativeAdView runs after the view is attached to the container.
                Admob.getInstance().populateNativeAdView(MyKeyBoardFragment.nativeMkb, adView)
            }else{
                val adView = LayoutInflater.from(context)
                    .inflate(R.layout.shimmer_native_mkb, null)
                binding.frNative.removeAllViews()
                binding.frNative.addView(adView)
            }

        }

    }

    /**
     * Adds up the lengths of the thumbnail, non-blank background, key animation and key sound
     * files, then picks the largest unit with a whole value, using truncating division. For
     * example, 3,500,000 bytes gives 3 MB, so the result is "3M". 500,000 bytes gives 0 MB and 488
     * KB, so the result is "488KB". 800 bytes gives "800B".
     */
    private fun calculateThemeData(data: ThemeCreatedModel): String {

        val themeFileList = mutableListOf<File>()

        if (!data.thumbNail.isNullOrBlank()) themeFileList.add(File(data.thumbNail))

        data.backGround?.bg?.forEach {
            if (!it.isBlank()){
                themeFileList.add(File(it))
            }
        }

        if (!data.keyAnimation.isNullOrBlank()) themeFileList.add(File(data.keyAnimation))

        if (!data.keySound.isNullOrBlank()) themeFileList.add(File(data.keySound))

        var fileLengthSum = 0L
        // File.length() returns 0 for a path that does not exist, so missing files add nothing.
        themeFileList.forEach { fileLengthSum += it.length() }

        val mb = fileLengthSum.div(1024).div(1024)

        return if (mb > 0) "${mb}M"
        else {
            val kb = fileLengthSum.div(1024)
            if (kb > 0) "${kb}KB"
            else {
                "${fileLengthSum}B"
            }
        }

    }

    /**
     * The stored JSON falls back to the serialized default theme when nothing is saved. Themes are
     * matched by thumbnail path only.
     */
    private fun isCurrentTheme(data: ThemeCreatedModel): Boolean {
        val currentThemeJson = SharePrefUtils.getString(context, Constant.CreateThemeKey.CREATE_THEME_ID, Gson().toJson(Constant.defaultTheme))

        if(currentThemeJson.isNullOrEmpty()) return false

        val type = object : TypeToken<ThemeCreatedModel>() {}.type
        val currentTheme = Gson().fromJson<ThemeCreatedModel>(currentThemeJson, type)
        return currentTheme.thumbNail == data.thumbNail
    }

    /**
     * Uses the system display metrics, so on a density of 2.0, an input of 250 gives 500 px.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
    }

}
