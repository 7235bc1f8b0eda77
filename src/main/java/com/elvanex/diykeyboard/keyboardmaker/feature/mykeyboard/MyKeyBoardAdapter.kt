/*
 * Lists the user's created keyboard themes in a RecyclerView and mixes in native ad slots, marked
 * by items with an empty name. Theme rows load the thumbnail through Glide and show the creation
 * time plus the total disk size of the theme's files. A row counts as current when its thumbnail
 * path matches the theme stored in shared preferences. Clicks go to two optional callbacks that
 * the host assigns. Ad rows use the ad held on MyKeyBoardFragment, or a shimmer layout while that
 * is null.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.mykeyboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvora.ads.util.Admob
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
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class MyKeyBoardAdapter(
    val context: Context, val items: ArrayList<ThemeCreatedModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped item and the menu view that was clicked; it stays null until the host
     * sets it, and then clicks do nothing.
     */
    var openMenuListener: ((ThemeCreatedModel, View) -> Unit)? = null
    var setThemeClickListener: ((ThemeCreatedModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type of 0 from getItemViewType means a theme row; any other value builds the ad
        // holder.
        return if (viewType == 0) {
            val inflate = ViewholderMykeyboardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            MyKeyBoardViewHolder(inflate)
        } else {
            val inflate = ViewholderNativeMykeyboardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            NativeMyKeyBoardViewHolder(inflate)
        }
    }

    override fun getItemCount(): Int = items.size

    // Items with an empty name are placeholders for a native ad
    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        return if (data.name == "") 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        // This repeats the empty-name rule in getItemViewType, so the cast below matches the
        // holder created for this position.
        if (data.name != "") {
            val binding = (holder as MyKeyBoardViewHolder).binding
            // The loading view is shown on every bind because holders are recycled; only a
            // finished bitmap hides it. onLoadCleared does nothing, so the image view keeps its
            // last bitmap until then.
            binding.loadingView.visibility = View.VISIBLE
            Glide.with(context).asBitmap().load(data.thumbNail).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    binding.loadingView.visibility = View.GONE
                    binding.ivThumbnail.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
            binding.tvThemeName.text = data.name
            // The pattern uses a 12-hour clock with no AM/PM and no date, so 14:05 shows as 02:05.
            val dateFormat = SimpleDateFormat("hh:mm")
            binding.tvThemeInfo.text = "${dateFormat.format(data.createTime)} . ${calculateThemeData(data)}"
            // Both branches set both views, because a recycled holder may still show the other
            // state.
            if (isCurrentTheme(data)) {
                binding.ivThemeSelected.visibility = View.VISIBLE
                binding.tvSetTheme.visibility = View.GONE
            } else {
                binding.ivThemeSelected.visibility = View.GONE
                binding.tvSetTheme.visibility = View.VISIBLE
            }

            binding.btnSetTheme.setOnClickListener {
                // Taps on the theme that is already current are ignored.
                if (!isCurrentTheme(data)) {
                    setThemeClickListener?.invoke(data)
                }
            }
            // The menu is hidden for the default theme, matched by name.
            binding.ivMenu.visibility = if (data.name.equals(Constant.defaultTheme.name)) View.GONE else View.VISIBLE
            binding.ivMenu.setOnClickListener {
                openMenuListener?.invoke(data, it)
            }
        } else {
            val binding = (holder as NativeMyKeyBoardViewHolder).binding
            // The ad frame is filled only when this preference flag is true; otherwise it keeps
            // whatever a recycled holder left in it.
            val isAdsPurchased = SharePrefUtils.getBoolean(context, Constant.AdsKey.NATIVE_MYKB)
            if (isAdsPurchased) {
                if (MyKeyBoardFragment.nativeMkb != null) {
                    val nativeAdview: NativeAdView
                    // If the class name is null, toString gives the text "null", which never
                    // contains "facebook".
                    val networkFromAds =
                        MyKeyBoardFragment.nativeMkb?.responseInfo?.mediationAdapterClassName.toString().lowercase(Locale.getDefault())
                    if (networkFromAds.contains("facebook")) {
                        nativeAdview = LayoutInflater.from(context).inflate(R.layout.layout_native_meta_mkb, null) as NativeAdView
                    } else {
                        nativeAdview = LayoutInflater.from(context).inflate(R.layout.layout_native_mkb, null) as NativeAdView
                    }
                    // The frame is cleared first so that a rebound holder holds a single child.
                    binding.frNative.removeAllViews()
                    binding.frNative.addView(nativeAdview)
                    Admob.getInstance().pushAdsToViewCustom(MyKeyBoardFragment.nativeMkb, nativeAdview)
                } else {
                    val shimmer = LayoutInflater.from(this.context).inflate(R.layout.shimmer_native_mkb, null)
                    binding.frNative.removeAllViews()
                    binding.frNative.addView(shimmer)
                }
            }
        }
    }

    class MyKeyBoardViewHolder(val binding: ViewholderMykeyboardBinding) : RecyclerView.ViewHolder(binding.root)

    class NativeMyKeyBoardViewHolder(val binding: ViewholderNativeMykeyboardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Adds up the byte lengths of the thumbnail, background, key animation and key sound files and
     * skips blank paths. It then picks the largest unit using integer division: 2,621,440 bytes is
     * 2560 KB and shows as "2M", 5,000 bytes shows as "4KB", and 900 bytes shows as "900B".
     */
    private fun calculateThemeData(data: ThemeCreatedModel): String {
        val listFile = arrayListOf<File>()
        val thumbNail = data.thumbNail
        if (!thumbNail.isNullOrBlank()) {
            listFile.add(File(thumbNail))
        }
        data.backGround?.bg?.forEach {
            if (!it.isBlank()) {
                listFile.add(File(it))
            }
        }
        val keyAnimation = data.keyAnimation
        if (!keyAnimation.isNullOrBlank()) {
            listFile.add(File(keyAnimation))
        }
        val keySound = data.keySound
        if (!keySound.isNullOrBlank()) {
            listFile.add(File(keySound))
        }
        var size = 0L
        listFile.forEach {
            size += it.length()
        }
        val done: Long = size / 1024
        val mb = done / 1024
        return if (mb > 0) {
            "${mb}M"
        } else if (done > 0) {
            "${done}KB"
        } else {
            "${size}B"
        }
    }

    /**
     * Parses the stored theme JSON on every call, which happens twice per bind and on each tap.
     * When nothing is stored, the default theme's JSON is used, so the default theme counts as
     * current. Themes are compared only by thumbnail path.
     */
    private fun isCurrentTheme(data: ThemeCreatedModel): Boolean {
        val gson = Gson()

        val themeCreatedStr = SharePrefUtils.getString(context, "CREATE_THEME_ID", gson.toJson(Constant.defaultTheme))

        // A stored empty string means no theme is current.
        if (themeCreatedStr.isNullOrEmpty()) {
            return false
        }
        val type = object : TypeToken<ThemeCreatedModel>() {}.type
        val themeCreatedModel = gson.fromJson<ThemeCreatedModel>(themeCreatedStr, type)
        return themeCreatedModel.thumbNail.equals(data.thumbNail)
    }
}
