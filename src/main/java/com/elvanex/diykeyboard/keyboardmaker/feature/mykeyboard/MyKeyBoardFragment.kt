/*
 * Shows the user's saved keyboard themes in a list and lets them apply, edit, rename or delete
 * each one, with native ad slots mixed into the list. Each emission from the view model's theme
 * LiveData rebuilds listMyKeyboard in place. When consent and two ad flags allow, it inserts blank
 * ThemeCreatedModel placeholders and asks the view model for a native ad. The nativeMkb observer
 * stores the result in a companion field, strips placeholders if no ad arrived, and restarts a
 * countdown that reloads the ad periodically. An edit that returns RESULT_OK also reloads the ad.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.mykeyboard

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.elvanex.diykeyboard.keyboardmaker.base.BaseFragment
import com.elvanex.diykeyboard.keyboardmaker.databinding.FragmentMyKeyboardBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.PopupwindowKeyboardMenuBinding
import com.elvanex.diykeyboard.keyboardmaker.dialog.DeleteDialog
import com.elvanex.diykeyboard.keyboardmaker.dialog.RenameDialog
import com.elvanex.diykeyboard.keyboardmaker.feature.create.CreateThemeActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.success.SuccessActivity
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.AdsConsentManager
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.ThemeDataBaseManager
import java.io.Serializable

class MyKeyBoardFragment : BaseFragment<FragmentMyKeyboardBinding>() {

    /**
     * The adapter holds this same list instance, so the fragment mutates it in place and calls
     * notifyDataSetChanged instead of reassigning it.
     */
    private var listMyKeyboard = arrayListOf<ThemeCreatedModel>()

    private val myKeyBoardAdapter: MyKeyBoardAdapter by lazy {
        MyKeyBoardAdapter(requireContext(), listMyKeyboard)
    }

    internal val viewmodel: MyKeyBoardViewModel by lazy(MyKeyBoardFragmentViewmodelClosure2)
    /**
     * Created in reLoadIntervalNative; onResume starts it again and onStop cancels it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * fragment is started, as the Activity Result API requires.
     */
    val startActivityResultlauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                reloadNative()
                reloadNativeCallback?.invoke()
            }
        }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyKeyboardBinding {
        return FragmentMyKeyboardBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun initView() {
        EventTrackingHelper.logEvent(requireContext(), "my_theme_view")
        binding.rcvThemeCreated.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvThemeCreated.adapter = myKeyBoardAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up themes that were added or changed on other screens.
        viewmodel.getAllMyTheme()
        countDownTimer?.start()
    }

    override fun viewListener() {
        // Stores the chosen theme as JSON under CREATE_THEME_ID, sets IS_THEME_CREATED, broadcasts
        // UPDATE_THEME, refreshes the list, then opens SuccessActivity.
        myKeyBoardAdapter.setThemeClickListener = { it ->
            EventTrackingHelper.logEvent(requireContext(), "my_theme_set_theme_click")
            SharePrefUtils.putBoolean(requireContext(), "IS_THEME_CREATED", true)
            SharePrefUtils.putString(
                requireContext(),
                "CREATE_THEME_ID",
                Gson().toJson(it)
            )
            updateThemes()
            viewmodel.getAllMyTheme()
            requireActivity().startActivity(
                Intent(requireContext(), SuccessActivity::class.java)
            )
        }


        // The transparent background together with isOutsideTouchable lets a tap outside the popup
        // dismiss it; the popup is anchored below the tapped view.
        myKeyBoardAdapter.openMenuListener = { data, view ->
            val binding =
                PopupwindowKeyboardMenuBinding.inflate(LayoutInflater.from(requireContext()))
            val popupWindow = PopupWindow(requireContext())
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.contentView = binding.root
            popupWindow.isOutsideTouchable = true
            binding.llEdit.setOnClickListener {
                EventTrackingHelper.logEvent(requireContext(), "my_theme_edit_click")
                val intent = Intent(requireContext(), CreateThemeActivity::class.java)
                // The cast requires ThemeCreatedModel to implement Serializable, otherwise it
                // throws ClassCastException.
                intent.putExtra("THEME_EDIT", data as Serializable)
                startActivityResultlauncher.launch(intent)
                popupWindow.dismiss()
            }

            binding.llRename.setOnClickListener {
                EventTrackingHelper.logEvent(requireContext(), "my_theme_rename_click")
                popupWindow.dismiss()
                // A null name opens the dialog with an empty field; on confirm the model is
                // renamed, persisted and the list reloaded.
                RenameDialog(requireContext(), data.name ?: "") { name ->
                    data.name = name
                    ThemeDataBaseManager.editTheme(data)
                    viewmodel.getAllMyTheme()
                }.show()
            }
            binding.llDelete.setOnClickListener {
                EventTrackingHelper.logEvent(requireContext(), "my_theme_delete_click")
                popupWindow.dismiss()
                DeleteDialog(requireContext()) {
                    ThemeDataBaseManager.deleteTheme(data)
                    popupWindow.dismiss()
                    viewmodel.getAllMyTheme()

                }.show()
            }
            popupWindow.showAsDropDown(view)
        }
        MainActivity.reloadCallBack = {
            nativeMkb = null
            myKeyBoardAdapter.notifyDataSetChanged()
            viewmodel.loadNative(requireContext())

        }
        // This assignment replaces the one above, so the callback left in
        // MainActivity.reloadCallBack is this reloadNative call.
        MainActivity.reloadCallBack = {
            reloadNative()
        }
    }

    override fun dataObservable() {
        viewmodel.myKeyBoardLiveData.observe(this) {
            listMyKeyboard.clear()
            if (!it.isNullOrEmpty()) {
                // With more than one theme, entries named like the default theme are dropped; a
                // lone theme is kept even if it is the default.
                if (it.size > 1) {
                    it.forEach { data ->
                        if (data.name?.equals(Constant.defaultTheme.name) != true) {
                            listMyKeyboard.add(data)
                        }
                    }
                } else {
                    listMyKeyboard.addAll(it)
                }

            }
            if (AdsConsentManager.getConsentResult(requireContext())) {
                if (SharePrefUtils.getBoolean(requireContext(), Constant.AdsKey.NATIVE_MYKB)) {
                    if (SharePrefUtils.getBoolean(requireContext(), Constant.AdsKey.all_ads)) {
                        // Insert empty items as native ad slots; the list grows while iterating
                        var i = 0
                        while (i < listMyKeyboard.size) {
                            // Blanks go in at indexes 1, 4, 7 and so on. Example: A B C D becomes
                            // A _ B C D at i=1, then A _ B C _ D at i=4, and the loop ends at size
                            // 6. The insert shifts the current theme right, so it is checked again
                            // at the next index.
                            if ((i + 2) % 3 == 0) {
                                listMyKeyboard.add(
                                    i,
                                    ThemeCreatedModel()
                                )
                            }
                            i++
                        }
                    }
                }
            }
            // A load is requested on every list emission, even when no placeholders were inserted.
            viewmodel.loadNative(requireContext())
            myKeyBoardAdapter.notifyDataSetChanged()
        }

        viewmodel.nativeMkb.observe(this) {
            // Kept in the companion object, so the value outlives this fragment instance and other
            // classes can reach it.
            nativeMkb = it
            if (it == null) {
                // No ad loaded: drop the empty ad slot items
                var i = 0
                while (i < listMyKeyboard.size) {
                    // Placeholders are found by an empty name. Because they are at least two items
                    // apart, the i++ after a removal skips only a real theme, never another
                    // placeholder.
                    if (listMyKeyboard[i].name == "") {
                        listMyKeyboard.remove(listMyKeyboard[i])
                    }
                    i++
                }
            }
            myKeyBoardAdapter.notifyDataSetChanged()
            // Each ad result restarts the countdown, so the interval is measured from the latest
            // load.
            reLoadIntervalNative()
        }
    }

    private fun updateThemes() {
        val intent = Intent().apply {
            action = "UPDATE_THEME"
        }
        requireContext().sendBroadcast(intent)
    }

    fun reLoadIntervalNative() {
        // The stored interval is in seconds and is converted to milliseconds; a stored 0 makes the
        // timer finish almost at once, so reloads follow each other as fast as results arrive.
        val interval = SharePrefUtils.getLong(requireContext(), Constant.AdsKey.INTERVAL_RELOAD_NATIVE)
        // Cancelling first leaves only one live timer that can trigger reloadNative.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(1000L * interval, 1000) {
            override fun onTick(p0: Long) {
            }

            override fun onFinish() {
                reloadNative()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Destroys the old ad before dropping the reference and refreshes the list so the adapter
     * stops showing it; the new ad arrives through the nativeMkb observer.
     */
    fun reloadNative() {
        nativeMkb?.destroy()
        nativeMkb = null
        myKeyBoardAdapter.notifyDataSetChanged()
        viewmodel.loadNative(requireContext())
    }

    override fun onStop() {
        super.onStop()
        // CountDownTimer.start restarts from the full duration, so after onResume the interval
        // counts again from zero.
        countDownTimer?.cancel()
    }

    companion object {
        /**
         * Run after an edit returns RESULT_OK; it stays null unless other code assigns it.
         */
        var reloadNativeCallback: (() -> Unit)? = null
        var nativeMkb: NativeAd? = null
    }

}
