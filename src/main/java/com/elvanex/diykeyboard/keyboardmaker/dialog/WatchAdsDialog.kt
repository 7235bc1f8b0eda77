/*
 * A non-cancelable dialog fragment tracks how many rewarded ads the user has watched toward
 * ADS_MUST_WATCH, persisting the count in shared preferences under ADS_WATCH. It preloads a
 * rewarded ad once its view exists. On every resume it re-reads the stored count, reports it
 * through the onResume callback, and shows either the progress layout or the done layout. A
 * watched ad that grants its reward increments and saves the count. OK, or close once the target
 * is reached, stores UNLOCK_REWARD and calls onOK before dismissing.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welvora.library.ads.callback.RewardedCallback
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogWatchAdsBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.makeGone
import com.elvanex.diykeyboard.keyboardmaker.extensions.makeVisible
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.AdsHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class WatchAdsDialog(private val onResume: (currentAdsWatched: Int) -> Unit = {}, private val onOK: () -> Unit = {}) :
    DialogFragment() {
    private lateinit var binding: DialogWatchAdsBinding
    // This is an in-memory copy of the persisted count. Every onResume overwrites it, so the
    // stored preference is the source of truth.
    private var adsWatched: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageUtil.setLocale(requireContext())
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
        // The back key and outside taps do not dismiss the dialog, so it closes only through tvOk
        // or ivClose.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DialogWatchAdsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdsHelper.loadReward(
            requireActivity(),
            Constant.AdsKey.REWARDED_ALL,
            Constant.AdsKey.REWARDED_ALL
        )
    }

    override fun onResume() {
        super.onResume()
        adsWatched = SharePrefUtils.getInteger(requireContext(), SharePrefUtils.ADS_WATCH, 0)
        // This invokes the constructor lambda with the count, not the lifecycle method, because
        // that method takes no argument.
        onResume(adsWatched)
        if (adsWatched < ADS_MUST_WATCH) {
            binding.rlWatch.makeVisible()
            binding.tvAdsWatched.text = adsWatched.toString()
            // Float division avoids integer truncation. For example, 1 watched of 2 gives 1f / 2 *
            // 100 = 50, where integer math would give 0.
            binding.progressBar.progress = (adsWatched.toFloat() / ADS_MUST_WATCH * 100).toInt()
            binding.rlDone.makeGone()
        } else {
            binding.rlWatch.makeGone()
            binding.rlDone.makeVisible()
            val unlockedAnimation: String = getString(R.string.you_have)
            val unlocked: String = getString(R.string.unlocked)
            val allTheme: String = getString(R.string.all_animation)
            val spannableStringBuilder = SpannableStringBuilder()
            // The three texts are appended in order: the outer two dimmed with partial alpha, the
            // middle one in full white for emphasis.
            val colorSpan1 = ForegroundColorSpan(Color.parseColor("#99FFFFFF"))
            val colorSpan2 = ForegroundColorSpan(Color.parseColor("#FFFFFF"))
            val colorSpan3 = ForegroundColorSpan(Color.parseColor("#99FFFFFF"))
            spannableStringBuilder.append(unlockedAnimation, colorSpan1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(unlocked, colorSpan2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(allTheme, colorSpan3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.desc.text = spannableStringBuilder
        }

        binding.tvOk.tap {
            // OK marks the reward unlocked without checking the count. It is only reachable from
            // the done layout shown once the target is met.
            SharePrefUtils.putBoolean(requireContext(), SharePrefUtils.UNLOCK_REWARD, true)
            onOK()
            dismiss()
        }

        binding.ivClose.tap {
            // Closing unlocks only when the count equals the target exactly. With 2 watched it
            // unlocks and calls onOK; with 1 it just dismisses.
            if (adsWatched == ADS_MUST_WATCH) {
                SharePrefUtils.putBoolean(requireContext(), SharePrefUtils.UNLOCK_REWARD, true)
                onOK()
            }
            dismiss()
        }
        binding.layoutWatchVideo.tap {
            // The flag is local to each tap. It is set in onUserEarnedReward and read in
            // onNextAction, so the count rises only if the reward was earned during that showing.
            var isReward = false
            AdsHelper.showReward(
                requireActivity(),
                Constant.AdsKey.REWARDED_ALL,
                Constant.AdsKey.REWARDED_ALL,
                object : RewardedCallback() {
                    override fun onUserEarnedReward() {
                        super.onUserEarnedReward()
                        isReward = true
                    }

                    override fun onNextAction() {
                        super.onNextAction()
                        if (isReward) {
                            // The incremented count is written to preferences straight away, so it
                            // survives the dialog and is reloaded on the next resume.
                            adsWatched++
                            SharePrefUtils.putInteger(requireContext(), SharePrefUtils.ADS_WATCH, adsWatched)
                            onResume()
                        }
                    }
                }, true)
        }
    }

    companion object {
        /**
         * The number of rewarded ads needed to switch to the done layout and allow unlocking.
         */
        const val ADS_MUST_WATCH = 2
    }
}
