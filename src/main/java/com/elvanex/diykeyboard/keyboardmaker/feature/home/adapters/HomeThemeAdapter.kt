/*
 * Feeds a RecyclerView of themes from one list in which each entry picks its row kind. Entries
 * with an empty background show a native ad, flower-language entries show an asset image with a
 * name, and the rest show a remote thumbnail with a download or apply button. getItemViewType and
 * onBindViewHolder test the entry fields in the same order, so the holder cast while binding
 * matches the holder made in onCreateViewHolder. Taps go out only through the four nullable
 * callback fields set by the owner, and an unset callback makes the tap do nothing. Download
 * progress is read from the entry on each bind, so the owner must update the entry and notify the
 * adapter to refresh the label.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.home.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.welvora.library.ads.admob.Admob
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewHolderThemeFlowerBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderNativeThemeBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderThemeBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.loadFromAssets
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.CommonAds
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.util.Locale

/**
 * themes is read by position on every bind, so changes to it need a matching notify call.
 */
class HomeThemeAdapter(val themes: ArrayList<ThemeModel>, val context: Context) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Called with the entry when a remote theme thumbnail is tapped.
     */
    var themeClickCallback: ((ThemeModel) -> Unit)? = null
    var themeFlowerClickCallback: ((ThemeModel) -> Unit)? = null
    /**
     * downloadCallBack is called from the button of a theme not yet downloaded, and applytheme is
     * called once it is downloaded.
     */
    var downloadCallBack: ((ThemeModel) -> Unit)? = null
    var applytheme: ((ThemeModel) -> Unit)? = null
    /**
     * Type values come from getItemViewType, and any other value falls back to the plain theme
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
        when (type) {
            0 -> {
                val view = ViewholderThemeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ThemeViewHolder(view)
            }

            1 -> {
                val view = ViewHolderThemeFlowerBinding.inflate(
                    LayoutInflater.from
                        (parent.context),
                    parent,
                    false
                )
                return ThemeFlowerHolder(view)
            }

            2 -> {
                val view = ViewholderNativeThemeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return NativeThemeViewHolder(view)
            }

            else -> {
                val view = ViewholderThemeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ThemeViewHolder(view)
            }
        }


    }

    override fun getItemCount(): Int = themes.size

    // An empty background marks a native ad slot
    override fun getItemViewType(position: Int): Int {
        // Order matters: the background test comes first, so an entry with background "" and
        // isFlowerLanguage true still returns 2.
        val item = themes[position]
        return if (item.background == "") {
            2
        } else if (item.isFlowerLanguage) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = themes[position]
        if (data.background == "") {
            val binding = (holder as HomeThemeAdapter.NativeThemeViewHolder).binding
            // When this preference is false the slot is bound with nothing added, so its frame
            // keeps whatever views it held from an earlier bind.
            if (SharePrefUtils.getBoolean(context, Constant.AdsKey.NATIVE_THEME)) {
                if (CommonAds.nativeTheme != null) {
                    // A mediation adapter class name containing "facebook" in any letter case
                    // picks the Meta header layout. A null response info becomes the string "null"
                    // and picks the theme layout.
                    val view = if (CommonAds.nativeTheme?.responseInfo?.mediationAdapterClassName.toString()
                            .lowercase(Locale.getDefault()).contains("facebook")
                    ) {
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_native_meta_header, null) as NativeAdView
                    } else {
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_native_theme, null) as NativeAdView
                    }
                    // Clearing first keeps a recycled frame from stacking ad or shimmer views.
                    binding.frTheme.removeAllViews()
                    binding.frTheme.addView(view)

                    Admob.getInstance()
                        .populateNativeAdView(
                            CommonAds.nativeTheme,
                            view
                        )
                } else {
                    // While the shared ad is still null, a shimmer placeholder fills the slot, and
                    // this row shows the ad only after it is bound again.
                    val shimmerFrame = LayoutInflater.from(context)
                        .inflate(R.layout.shimmer_native_theme, null) as ShimmerFrameLayout
                    binding.frTheme.removeAllViews()
                    binding.frTheme.addView(shimmerFrame)
                }
            }
        } else if (!data.isFlowerLanguage) {
            val binding = (holder as ThemeViewHolder).binding
            val loadingView: RelativeLayout = binding.loadingView
            // The loading overlay stays shown until the bitmap arrives in onResourceReady.
            loadingView.visibility = View.VISIBLE
            // Clearing the holder's last request stops a late image for the previous entry from
            // landing in this recycled row.
            Glide.with(context).clear(holder.thumbTarget)
            holder.thumbTarget = Glide
                .with(context)
                .asBitmap()
                .load(THEME_URL + data.thumbNail)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        bm: Bitmap,
                        transition: Transition<in Bitmap?>?,
                    ) {
                        binding.ivThemeThumb.setImageBitmap(bm)
                        loadingView.visibility = View.GONE
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // For example, isDownloading with progressCount 40 shows "40%". Otherwise the text is
            // download or apply, chosen by isDownloaded.
            binding.tvDownload.text =
                if (data.isDownloading){
                    "${data.progressCount}%"
                }else {
                    if (!data.isDownloaded) {
                        context.getString(R.string.download)
                    } else {
                        context.getString(R.string.apply)
                    }
                }
             binding.ivThemeThumb.setOnClickListener {
                themeClickCallback?.invoke(data)
            }

            // isDownloaded is read at tap time from the bound entry object, so the choice follows
            // later changes to that object even without a rebind.
            binding.tvDownload.setOnClickListener {
                if (!data.isDownloaded) {
                        downloadCallBack?.invoke(data)
                } else {
                    applytheme?.invoke(data)
                }
            }
        } else {
            val binding = (holder as ThemeFlowerHolder).binding
            // A null thumbnail leaves the image view unchanged, so a recycled row keeps its
            // earlier image.
            data.thumbNail?.let {
                binding.ivThemeThumb.loadFromAssets(context, it)
            }

            binding.tvName.text = data.nameFlower
              binding.ivThemeThumb.tap {
                themeFlowerClickCallback?.invoke(data)
            }
        }

    }

    class ThemeViewHolder(val binding: ViewholderThemeBinding) : ViewHolder(binding.root) {
        /**
         * Holds the last Glide target so the next bind of this holder can cancel it.
         */
        var thumbTarget: CustomTarget<Bitmap?>? = null
    }

    class ThemeFlowerHolder(val binding: ViewHolderThemeFlowerBinding) : ViewHolder(binding.root)

    class NativeThemeViewHolder(val binding: ViewholderNativeThemeBinding) :
        ViewHolder(binding.root)

    companion object {
        /**
         * The getter rebuilds the URL on each access, so it follows the current Constant.SERVER
         * value. The entry's thumbnail name is appended to it.
         */
        private val THEME_URL get() = "${Constant.SERVER}/app/ASA133KeyboardFont/Themes/"
    }
}
