/*
 * Bottom sheet that guides the user through two steps: enabling this app's keyboard in the system
 * input-method settings, then making it the default. Each step row is painted done or pending from
 * PermissionManager checks. These checks run when the view is created, when the settings screen
 * returns through launcher, and, for step two only, when an ACTION_INPUT_METHOD_CHANGED broadcast
 * arrives. Step two counts as done only when step one also holds.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.DialogPermissionBinding
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil
import com.elvanex.diykeyboard.keyboardmaker.utils.PermissionManager

class PermissionDialog : BottomSheetDialogFragment() {
    /**
     * Null until onCreateView. Every use goes through binding?., so callbacks that arrive without
     * a view change nothing.
     */
    var binding: DialogPermissionBinding? = null
    private var isEnabledKB = false
    private var isDefaultKB = false

    override fun getTheme(): Int = R.style.bottomSheetFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPermissionBinding.inflate(inflater, container, false)
        LanguageUtil.setLocale(context)
        checkIfEnabledAndDefaultKB()

        binding?.apply {
            ivClose.setOnClickListener { dismiss() }

            if (PermissionManager.checkKeyboardEnable(context)) {
                selectView(enableKeyboard, tvStep1, tvEnableKeyboard)
            } else {
                unSelectView(enableKeyboard, tvStep1, tvEnableKeyboard)
            }
            if (PermissionManager.checkKeyboardEnable(context) && PermissionManager.checkIfDefaultKB(context)) {
                selectView(switchKeyboard, tvStep2, tvSwitchDefault)
            } else {
                unSelectView(switchKeyboard, tvStep2, tvSwitchDefault)
            }

            enableKeyboard.setOnClickListener {
                if (!PermissionManager.checkKeyboardEnable(context)) {
                    // Launching through launcher means that coming back from settings repaints
                    // both rows. AppOpenManager is also told to skip its resume handling for this
                    // activity's class.
                    launcher.launch(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
                    AppOpenManager.getInstance().disableAppResumeWithActivity(requireActivity().javaClass)
                }
            }

            switchKeyboard.setOnClickListener {
                // The picker opens only once the keyboard is enabled but not yet the default.
                // Choosing a keyboard there raises ACTION_INPUT_METHOD_CHANGED, which
                // switchBroadcast handles.
                if (PermissionManager.checkKeyboardEnable(context) && !PermissionManager.checkIfDefaultKB(context)) {
                    val imeManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imeManager?.showInputMethodPicker()
                }
            }
        }

        // The receiver is registered here and unregistered in onDestroy, so the two calls must
        // stay paired.
        context?.also {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_INPUT_METHOD_CHANGED)
            }
            it.registerReceiver(switchBroadcast, filter)
        }

        return binding?.root
    }

    /**
     * Resets both flags, then scans the enabled input methods. isEnabledKB becomes true if any of
     * them belongs to this app's package. isDefaultKB is taken from the entry whose id matches the
     * secure DEFAULT_INPUT_METHOD setting. For example, if this app's keyboard is enabled but
     * another one is the default, the result is true and false. The cast on the manager is
     * non-null, so this needs an attached context.
     */
    fun checkIfEnabledAndDefaultKB() {
        // Get the list of enabled input method.
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val list = manager.enabledInputMethodList
        // Find if this IME is in the list or not.
        isEnabledKB = false
        isDefaultKB = false
        for (imi in list) {
            if (imi.packageName == context?.packageName) isEnabledKB = true
            // Find if the default ime is this IME or not.
            val id = Settings.Secure.getString(context?.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
            if (imi.id == id) {
                isDefaultKB = imi.packageName == context?.packageName
            }
        }
    }

    /**
     * Registered in a property initializer so that it exists before the fragment is started, as
     * the Activity Result API requires. The result code is ignored, and both rows are recomputed
     * from the live keyboard state.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        binding?.apply {
            if (PermissionManager.checkKeyboardEnable(context))
                selectView(enableKeyboard, tvStep1, tvEnableKeyboard)
            else unSelectView(enableKeyboard, tvStep1, tvEnableKeyboard)

            if (PermissionManager.checkKeyboardEnable(context) && PermissionManager.checkIfDefaultKB(context)) {
                selectView(switchKeyboard, tvStep2, tvSwitchDefault)
            } else {
                unSelectView(switchKeyboard, tvStep2, tvSwitchDefault)
            }
        }
    }

    /**
     * Paints a step as done, using the true-state drawables and white text for both the step label
     * and the message.
     */
    fun selectView(view: View, tvStep: TextView, tvMess: TextView) {
        view.background = context?.getDrawable(R.drawable.bg_permission_true)
        tvStep.background = context?.getDrawable(R.drawable.bg_per_step_true)
        tvStep.setTextColor(Color.WHITE)
        tvMess.setTextColor(Color.WHITE)
    }

    /**
     * Paints a step as pending. Unlike selectView, it changes nothing at all when context is null.
     */
    fun unSelectView(view: View, tvStep: TextView, tvMess: TextView) {
        context?.apply {
            view.background = getDrawable(R.drawable.bg_permission_false)
            tvStep.background = getDrawable(R.drawable.bg_per_step_false)
            tvStep.setTextColor(ContextCompat.getColor(this, R.color.color_48484A))
            tvMess.setTextColor(ContextCompat.getColor(this, R.color.color_48484A))
        }
    }

    /**
     * Repaints only the step-two row, using the context passed to onReceive, so switching the
     * default keyboard while the sheet is open shows up at once.
     */
    val switchBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.also {
                if (it.action == Intent.ACTION_INPUT_METHOD_CHANGED) {
                    binding?.apply {
                        if (PermissionManager.checkKeyboardEnable(context) && PermissionManager.checkIfDefaultKB(context))
                            selectView(switchKeyboard, tvStep2, tvSwitchDefault)
                        else {
                            unSelectView(switchKeyboard, tvStep2, tvSwitchDefault)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the receiver registered in onCreateView; the context is still attached during
     * onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        context?.unregisterReceiver(switchBroadcast)
    }
}
