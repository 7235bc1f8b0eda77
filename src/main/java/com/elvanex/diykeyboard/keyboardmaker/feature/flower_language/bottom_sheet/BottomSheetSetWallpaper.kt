/*
 * A bottom sheet that asks where a wallpaper should go and passes the choice to the caller's
 * callback as an Int: -1, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK. Each option
 * calls dismiss() before the callback, so the sheet is already closing when the caller acts on the
 * flag.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.bottom_sheet

import android.app.WallpaperManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elvanex.diykeyboard.keyboardmaker.base.BaseBottomSheetFragmentDialog
import com.elvanex.diykeyboard.keyboardmaker.databinding.BottomSheetSetupWallpaperBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.tap

class BottomSheetSetWallpaper (
    val onChoiceTypeSetWallpaper : (Int) -> Unit) : BaseBottomSheetFragmentDialog<BottomSheetSetupWallpaperBinding>(true) {
    override fun initView() {
        // All three handlers follow the same order, dismiss then callback, so only the flag value
        // differs between options.
        binding.tvBoth.tap {
            dismiss()
            // -1 stands for home and lock screen together
            onChoiceTypeSetWallpaper(-1)
        }
        binding.tvHome.tap {
            dismiss()
            onChoiceTypeSetWallpaper(WallpaperManager.FLAG_SYSTEM)
        }
        binding.tvLock.tap {
            dismiss()
            onChoiceTypeSetWallpaper(WallpaperManager.FLAG_LOCK)
        }
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetSetupWallpaperBinding {
        // attachToParent is false, so the view comes back unattached to the container.
        return  BottomSheetSetupWallpaperBinding.inflate(inflater,container,false)
    }

}
