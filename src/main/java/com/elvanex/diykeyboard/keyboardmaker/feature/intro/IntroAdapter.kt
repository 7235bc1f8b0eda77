/*
 * Picks a row layout from each list item's type and binds either an intro page or a full-screen
 * native ad into it. layout(position) maps NativeAdapterModel items to item_full_screen_native and
 * every other item to item_intro, and viewHolder switches on those same layout IDs as viewType.
 * IntroVH fills the image and texts from resource IDs. NativeFullScreenVH replaces the row's
 * content with a freshly inflated ad view plus a looping-style hand animation, then hands the ad
 * view to Admob for filling.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.intro

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.welvora.library.ads.admob.Admob
import com.google.android.gms.ads.nativead.NativeAdView
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseAdapter
import com.elvanex.diykeyboard.keyboardmaker.base.BaseViewHolder
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemFullScreenNativeBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemIntroBinding

class IntroAdapter : BaseAdapter() {
    override fun viewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<*> {
        return when (viewType) {
            (R.layout.item_intro) -> {
                IntroVH(
                    ItemIntroBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Any viewType other than item_intro, not only item_full_screen_native, gets the
                // ad holder.
                NativeFullScreenVH(
                    ItemFullScreenNativeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    private class IntroVH(itemIntroBinding: ItemIntroBinding) :
        BaseViewHolder<ItemIntroBinding>(itemIntroBinding) {
        override fun bindData(data: Any?) {
            super.bindData(data)
            // Data that is not an IntroModel leaves the views as they were.
            if (data is IntroModel) {
                binding.ivIntro.setImageResource(data.image)
                binding.tvMessssage.setText(data.desc)
                binding.tvTitle.setText(data.title)
            }

        }

    }

    class NativeFullScreenVH(binding: ItemFullScreenNativeBinding) :
        BaseViewHolder<ItemFullScreenNativeBinding>(binding) {
        @SuppressLint("InflateParams")
        override fun bindData(data: Any?) {
            super.bindData(data)
            if (data is NativeAdapterModel) {
                // With no loaded ad, the row is left untouched, keeping whatever the layout or an
                // earlier bind showed.
                if (data.nativeAd != null) {
                    val root =
                        LayoutInflater.from(context).inflate(data.layoutId, null)
                    // Throws ClassCastException unless data.layoutId has a NativeAdView as its
                    // root.
                    val adChoiceView = root as NativeAdView
                    val handAnim = LottieAnimationView(context)
                    handAnim.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    handAnim.setAnimation(R.raw.hand_animation)
                    handAnim.scaleType = ImageView.ScaleType.CENTER_CROP
                    handAnim.playAnimation()
                    binding.root.run {
                        // Clearing first keeps a recycled holder from stacking old ad and
                        // animation views on each rebind.
                        removeAllViews()
                        addView(adChoiceView)
                        addView(handAnim)
                    }
                    // Fills the ad view only after it is attached to the row.
                    Admob.getInstance().populateNativeAdView(data.nativeAd, adChoiceView)
                }
            }
        }

    }

    override fun layout(position: Int): Int {
        // Decides only by type, so the list may hold any object; an out-of-range position throws.
        return when (listData[position]) {
            is NativeAdapterModel -> {
                R.layout.item_full_screen_native
            }

            else -> R.layout.item_intro
        }
    }
}
