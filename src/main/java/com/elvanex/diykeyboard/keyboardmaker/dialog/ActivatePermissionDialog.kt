/*
 * A bottom sheet that takes the user through two steps: turning on the app's input method in
 * system settings, then choosing it as the current keyboard in the input method picker. When the
 * view is created, checkPer styles and enables the two step rows from PermissionManager's two
 * checks. The settings launcher's result restyles step 1 on return. While the dialog is resumed,
 * switchBroadcast listens for input method changes and calls onPermissionOk and dismisses once
 * both checks pass. App-open resume ads are turned off before leaving for settings and back on
 * after, and a native ad fills frNative and reloads on every resume.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogActivatePermissionBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.makeGone
import com.elvanex.diykeyboard.keyboardmaker.extensions.makeVisible
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.PermissionManager

/**
 * onPermissionOk runs whenever both checks pass, from checkPer at view creation and from
 * switchBroadcast, so it can run more than once for one dialog.
 */
class ActivatePermissionDialog(
    private val onPermissionOk: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Created in loadNative; onResume reaches it only through a safe call.
    private var nativeManager: NativeManager? = null

    private lateinit var binding: DialogActivatePermissionBinding

    // Registered as a property initializer because registerForActivityResult must be called before
    // the fragment is created. The callback runs on return from input method settings and turns
    // app-open resume ads back on, since the step 1 tap turned them off.
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            AppOpenManager.getInstance()
                .enableAppResumeWithActivity(requireActivity().javaClass)
            // If the keyboard is now enabled, step 1 is shown as done and step 2 becomes the
            // clickable row.
            if (PermissionManager.checkKeyboardEnable(requireContext())) {
                binding.switchPer1.setImageResource(R.drawable.switch_true)
                binding.layoutStep1.setBackgroundResource(R.drawable.bg_c100_gradient)
                binding.tvStep1.setTextColor(Color.WHITE)
                binding.ivStep1.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
                binding.switchPer1.makeVisible()
                binding.switchPer2.makeGone()
                binding.layoutStep1.isClickable = false
                binding.layoutStep2.isClickable = true
            } else {
                // Only the switch image is reset here; step 1's colours and clickability are left
                // as they were.
                binding.switchPer1.setImageResource(R.drawable.switch_false)
            }
        }

    // The LanguageUtil locale is applied before super.onCreate, and setStyle must run before the
    // dialog is built to take effect.
    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageUtil.setLocale(requireContext())
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container; the
        // dialog attaches the root itself.
        binding = DialogActivatePermissionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is forced fully open, skips the collapsed state and cannot be hidden by
        // dragging. design_bottom_sheet is the Material container view.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from<View>(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = false
            }
        }

        loadNative()

        // Resume ads are turned off first so that coming back from settings does not show an
        // app-open ad.
        binding.layoutStep1.tap {
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(requireActivity().javaClass)
            launcher.launch(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }

        // Opens the system keyboard picker. The user's choice comes back through switchBroadcast,
        // not through a result here.
        binding.layoutStep2.tap {
            Log.i("kkk", "cccc")

            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showInputMethodPicker()
        }

        checkPer()
    }

    // The blocks are not exclusive. When the keyboard is enabled but not default, the second and
    // third blocks both run, and the third block's switch visibility is what is left in place.
    private fun checkPer() {
        if (!PermissionManager.checkKeyboardEnable(requireContext()) && !PermissionManager.checkIfDefaultKB(
                requireContext()
            )
        ) {
            binding.switchPer1.setImageResource(R.drawable.switch_false)
            binding.layoutStep1.isEnabled = true
            binding.layoutStep2.isEnabled = false
            binding.switchPer1.makeVisible()
            binding.switchPer2.makeGone()
        }
        if (!PermissionManager.checkIfDefaultKB(requireContext()) && PermissionManager.checkKeyboardEnable(
                requireContext()
            )
        ) {
            binding.layoutStep1.setBackgroundResource(R.drawable.bg_c100_gradient)
            binding.tvStep1.setTextColor(Color.WHITE)
            binding.ivStep1.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            binding.layoutStep1.isEnabled = false
            binding.layoutStep2.isEnabled = true
            binding.switchPer1.makeGone()
            binding.switchPer2.makeVisible()
            binding.switchPer2.setImageResource(R.drawable.switch_false)

            binding.layoutStep2.setBackgroundResource(R.drawable.bg_activate_per_unselect)
            binding.step2.setImageResource(R.drawable.step2_unselect)
            binding.tvStep2.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselect))
        }
        if (PermissionManager.checkKeyboardEnable(
                requireContext()
            )
        ) {
            binding.switchPer1.setImageResource(R.drawable.switch_true)
            binding.layoutStep1.setBackgroundResource(R.drawable.bg_c100_gradient)
            binding.tvStep1.setTextColor(Color.WHITE)
            binding.ivStep1.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            binding.switchPer1.makeVisible()
            binding.switchPer2.makeGone()
            binding.layoutStep1.isClickable = false
            binding.layoutStep2.isClickable = true
        }

        // Reports success here without dismissing; only switchBroadcast dismisses.
        if (PermissionManager.checkIfDefaultKB(
                requireContext()
            ) && PermissionManager.checkKeyboardEnable(requireContext())
        ) {
            onPermissionOk()
        }
    }

    // Ignores any action other than ACTION_INPUT_METHOD_CHANGED, and acts only when the keyboard
    // is both enabled and default.
    val switchBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == Intent.ACTION_INPUT_METHOD_CHANGED) {
                if (PermissionManager.checkKeyboardEnable(context) && PermissionManager.checkIfDefaultKB(
                        context
                    )
                ) {

                    onPermissionOk()
                    dismiss()
                }
            }
        }
    }

    // The receiver is registered on each resume and removed in onPause, so it is live only while
    // the dialog is in the foreground. The step rows are enabled again here in case the state
    // changed while the dialog was paused.
    override fun onResume() {
        super.onResume()
        requireActivity().registerReceiver(
            switchBroadcast,
            IntentFilter().apply { addAction(Intent.ACTION_INPUT_METHOD_CHANGED) })

        if (!PermissionManager.checkIfDefaultKB(
                requireContext()
            ) && PermissionManager.checkKeyboardEnable(requireContext())
        ) {
            binding.layoutStep1.isEnabled = false
            binding.layoutStep2.isEnabled = true
        }
        nativeManager?.reloadAdNow()
    }

    private fun loadNative() {
        binding.frNative.visibility = View.VISIBLE

        // The stored reload interval is multiplied by 1000, so a stored 30 becomes a 30000
        // interval.
        nativeManager = NativeManager(
            requireActivity(),
            this,
            NativeBuilder(
                requireContext(),
                binding.frNative,
                R.layout.shimmer_native_lang,
                R.layout.layout_native_lang,
                R.layout.layout_native_lang
            ).apply {
                // The ad unit IDs are looked up by the NATIVE_PERPOP key, the same key passed to
                // NativeManager.
                setListIdAdMain(
                    AdmobApi.getInstance().getListIDByName(Constant.AdsKey.NATIVE_PERPOP)
                )
            },
            Constant.AdsKey.NATIVE_PERPOP,
        )

        // Stored interval is in seconds
        nativeManager?.setIntervalReloadNative(
            SharePrefUtils.getLong(
                requireContext(),
                Constant.AdsKey.INTERVAL_RELOAD_NATIVE
            ) * 1000
        )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so each resume registers the receiver exactly
        // once.
        requireActivity().unregisterReceiver(switchBroadcast)
    }
}
