/*
 * Handles key events on the theme preview keyboard. Presses of the listed special codes, and of
 * -5, switch the key preview off. A key event shows a preview popup offset against the window and
 * plays a sound.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create

import android.inputmethodservice.KeyboardView

import com.elvanex.diykeyboard.keyboardmaker.databinding.ActivityCreateThemeBinding

class PreviewKeyboardActionListener(
    private val binding: ActivityCreateThemeBinding,
    private val activity: CreateThemeActivity
) : KeyboardView.OnKeyboardActionListener {
    override fun onPress(i: Int) {
        // Special keys never show the key preview popup
        when (i) {
            -10, -111, 32, -2, -1, 10 -> {
                binding.keyboardview.isPreviewEnabled = false
                return
            }

            else -> if (i == -5) {
                binding.keyboardview.isPreviewEnabled = false
                return
            } else return
        }
    }

    override fun onRelease(i: Int) {}
    override fun onKey(i: Int, ints: IntArray?) {
        if (ints != null) {
            val decorHeight = activity.window.decorView.height
            // The offset is the window height minus the keyboard height; for example, a 2000 px
            // window with a 600 px keyboard gives 1400.
            val yOffsets = decorHeight - activity.binding.keyboardview.height
            binding.keyboardview.showPopupForKeyPreview(i, yOffsets)
        }
        // The sound plays even when ints is null and no popup is shown.
        binding.keyboardview.playSound()
    }

    override fun onText(charSequence: CharSequence?) {}
    override fun swipeLeft() {}
    override fun swipeRight() {}
    override fun swipeDown() {}
    override fun swipeUp() {}
}
