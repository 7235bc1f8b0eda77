/*
 * Shows the user's saved keyboard themes in a vertical list, with native-ad placeholder rows mixed
 * in and a per-row menu to edit, rename or delete a theme. MyKeyBoardViewModel reads themes from
 * ThemeDataBaseManager and loads ads. The fragment observes both LiveData streams, rebuilds the
 * shared list in place and notifies the adapter. Each ad result restarts a countdown whose finish
 * reloads the ad, so ads refresh periodically while the screen is visible. Editing goes through an
 * activity-result launcher whose OK result also reloads the ad.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.keyboard

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ump.AdsConsentManager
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
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.EventTrackingHelper
import com.elvanex.diykeyboard.keyboardmaker.utils.ThemeDataBaseManager

class MyKeyBoardFragment : BaseFragment<FragmentMyKeyboardBinding>() {
    /**
     * The adapter is built with this same list object, so every change must be made in place
     * (clear, add, remove) and followed by a notify call.
     */
    private var listMyKeyboard = arrayListOf<ThemeCreatedModel>()
    var countDownTimer: CountDownTimer? = null
    companion object {
        /**
         * Kept in the companion, so the loaded ad is shared by every instance of this fragment;
         * reloadNativeCallback is invoked after an edit returns RESULT_OK.
         */
        var nativeMkb: NativeAd? = null
        var reloadNativeCallback: (() -> Unit) ?= null
    }

    /**
     * Built directly instead of through a ViewModelProvider, so it lives only as long as this
     * fragment instance.
     */
    private val viewmodel by lazy { MyKeyBoardViewModel() }
    private val myKeyBoardAdapter by lazy { MyKeyBoardAdapter(requireContext(), listMyKeyboard) }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyKeyboardBinding {
        return FragmentMyKeyboardBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        EventTrackingHelper.logEvent(requireContext(), "my_theme_view")
        binding.rcvThemeCreated.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = myKeyBoardAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        viewmodel.getAllMyTheme()
        countDownTimer?.start()
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires.
     */
    val startActivityResultlauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                reloadNative()
                reloadNativeCallback?.invoke()
            }
        }

    override fun viewListener() {
        // Applying a theme stores it as JSON under CREATE_THEME_ID and broadcasts UPDATE_THEME so
        // listeners reload it. It then refreshes the list and opens SuccessActivity.
        myKeyBoardAdapter.setThemeClickListener = {
            EventTrackingHelper.logEvent(requireContext(), "my_theme_set_theme_click")
            SharePrefUtils.putBoolean(requireContext(), Constant.IS_THEME_CREATED, true)
            val gs = Gson().toJson(it)
            SharePrefUtils.putString(requireContext(), Constant.CreateThemeKey.CREATE_THEME_ID, gs)

            updateThemes()
            viewmodel.getAllMyTheme()
            requireActivity().startActivity(Intent(requireActivity(), SuccessActivity::class.java))
        }

        // Each tap builds a fresh popup anchored under the row's view; the transparent background
        // with outside touch enabled lets a tap outside close it.
        myKeyBoardAdapter.openMenuListener = { data, view ->
            val popupView = PopupwindowKeyboardMenuBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            val popupWindow = PopupWindow(requireContext())
            popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            popupWindow.contentView = popupView.root
            popupWindow.isOutsideTouchable = true

            popupView.llEdit.setOnClickListener {
                EventTrackingHelper.logEvent(requireContext(), "my_theme_edit_click")
                val intent = Intent(requireContext(), CreateThemeActivity::class.java)
                intent.putExtra(Constant.CreateThemeKey.THEME_EDIT, data)
                startActivityResultlauncher.launch(intent)
                popupWindow.dismiss()
            }
            popupView.llRename.setOnClickListener {
                EventTrackingHelper.logEvent(requireContext(), "my_theme_rename_click")
                popupWindow.dismiss()
                // The callback changes the shown item's name before persisting it, then reloads
                // the list from the database.
                RenameDialog(requireActivity(), data.name ?: "") {
                    data.name = it
                    ThemeDataBaseManager.editTheme(data)
                    viewmodel.getAllMyTheme()
                }.show()
            }
            popupView.llDelete.setOnClickListener {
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
            viewmodel.loadNative(requireActivity())
        }

        MainActivity.reloadCallBack = reloadCallBack
    }

    /**
     * Kept as one lambda instance so onDestroy can compare it by identity.
     */
    private val reloadCallBack = { reloadNative() }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared callback only if it is still this fragment's lambda, so a newer
        // instance that replaced it keeps its own.
        if (MainActivity.reloadCallBack === reloadCallBack) MainActivity.reloadCallBack = null
    }

    fun reloadNative() {
        // Destroys the old ad before dropping the reference, and redraws the rows while nativeMkb
        // is null before requesting a new ad.
        nativeMkb?.destroy()
        nativeMkb = null
        myKeyBoardAdapter.notifyDataSetChanged()
        viewmodel.loadNative(requireActivity())
    }

    override fun dataObservable() {
        viewmodel.myKeyBoardLiveData.observe(this) {
            listMyKeyboard.clear()
            if (!it.isNullOrEmpty()) {
                // With more than one theme, any theme named like Constant.defaultTheme is hidden;
                // a lone theme is shown even if it is the default. A null name passes the check
                // and is kept.
                if (it.size > 1) {
                    for (item in it) {
                        if (item.name?.equals(Constant.defaultTheme.name) != true) listMyKeyboard.add(item)
                    }
                }
                else {
                    listMyKeyboard.addAll(it)
                }
            }

            if (AdsConsentManager.getConsentResult(requireContext()) && RemoteConfigHelper.getInstance().get_config(requireContext(), Constant.AdsKey.NATIVE_MYKB) && SharePrefUtils.getBoolean(requireContext(), Constant.AdsKey.all_ads)) {
                // Insert an empty ad placeholder item at every third slot
                var i = 0
                // Positions are counted on the list as it grows during the loop, so [A,B,C,D]
                // becomes [A,P,B,C,P,D], while a single theme gets no placeholder.
                while (i < listMyKeyboard.size) {
                    if ((i + 2) % 3 == 0) {
                        listMyKeyboard.add(i, ThemeCreatedModel())
                    }
                    i++
                }
            }
            // Every theme reload also requests a new ad.
            viewmodel.loadNative(requireActivity())
            myKeyBoardAdapter.notifyDataSetChanged()
        }

        viewmodel.nativeMkb.observe(this) {
            nativeMkb = it
            // A failed load posts null, so the placeholder rows are taken out rather than left
            // empty.
            if (it == null) {
                // No ad loaded: drop the placeholder items
                var i = 0
                while (i < listMyKeyboard.size) {
                    if (listMyKeyboard[i].name == "") {
                        listMyKeyboard.remove(listMyKeyboard[i])
                    }
                    i++
                }
            }
            myKeyBoardAdapter.notifyDataSetChanged()
            // Each ad result, loaded or failed, starts a new countdown, which is how the periodic
            // reload repeats.
            reLoadIntervalNative()
        }
    }

    private fun updateThemes() {
        val broadcastIntent = Intent()
        broadcastIntent.action = Constant.UPDATE_THEME
        requireContext().sendBroadcast(broadcastIntent)
    }

    fun reLoadIntervalNative() {
        // The stored value is in seconds; a value of 30 gives a 30000 ms countdown with 1 s ticks
        // that do nothing.
        val timeSecond = SharePrefUtils.getLong(requireContext(), Constant.AdsKey.INTERVAL_RELOAD_NATIVE)
        // Cancelling first keeps a single countdown running when ad results arrive back to back.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeSecond * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                reloadNative()
            }
        }
        countDownTimer?.start()
    }

    override fun onStop() {
        super.onStop()
        // Stops reloads while the screen is hidden; onResume starts the same timer again from its
        // full duration.
        countDownTimer?.cancel()
    }
}
