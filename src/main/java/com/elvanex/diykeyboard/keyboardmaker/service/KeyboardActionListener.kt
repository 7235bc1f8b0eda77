/*
 * Turns key events from the keyboard view into text edits and mode changes on the font keyboard
 * service. onPress turns off the key preview for special codes and installs a touch listener that
 * tracks horizontal drags, so a drag on the space bar becomes a left or right swipe instead of a
 * space. onKey gives optional popup, sound and vibration feedback, then dispatches on the key
 * code. Auto-capitalisation and auto-space settings are read from shared preferences on each key.
 */
package com.elvanex.diykeyboard.keyboardmaker.service

import android.inputmethodservice.KeyboardView
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import com.elvanex.diykeyboard.keyboardmaker.databinding.MyKeyboardFontViewBinding
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils

import kotlin.math.abs

class KeyboardActionListener internal constructor(
    private val binding: MyKeyboardFontViewBinding,
    private val service: MyKeyboardFontService
) :
    KeyboardView.OnKeyboardActionListener {
    override fun onPress(primaryCode: Int) {
        // Codes -111, -5, 10, 32, -2 and -1 only turn off the preview, while -10 also hides the
        // main keyboard and shows the image layout.
        when (primaryCode) {
            -111 -> {
                binding.mainKeyboard.isPreviewEnabled = false
            }

            -5, 10, 32, -2, -1 -> {
                binding.mainKeyboard.isPreviewEnabled = false
            }

            -10 -> {
                binding.mainKeyboard.isPreviewEnabled = false
                binding.lnlImage.visibility = View.VISIBLE
                binding.mainKeyboard.visibility = View.GONE
            }
        }
        // Each press installs a new listener that captures this press's primaryCode, so the drag
        // check uses the key pressed most recently.
        binding.mainKeyboard.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // a touch-down reaches the listener that the previous press set: it starts every key
                    service.isDragAndHold = false
                    service.initialX = motionEvent.x
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only drags on the space bar count as swipes, and isDragAndHold then makes
                    // onKey skip the space.
                    if (primaryCode == 32) {
                        service.isDragAndHold = true
                        val swipeDistance = motionEvent.x - service.initialX
                        val currentTime = System.currentTimeMillis()
                        // Example: with a threshold of 50, a drag from x=100 to x=40 gives -60 and
                        // fires a left swipe. initialX is not reset afterwards, so a continued
                        // drag fires again once swipeDelay ms have passed.
                        if (abs(swipeDistance) > service.swipeThreshold && currentTime - service.lastSwipeTime > service.swipeDelay) {
                            if (swipeDistance > 0) {
                                service.onSwipeRight()
                            } else {
                                service.onSwipeLeft()
                            }
                            service.lastSwipeTime = currentTime
                        }
                    }
                }
            }
            // Returning false lets the keyboard view still handle the touch itself.
            false
        }
    }

    override fun onRelease(primaryCode: Int) {

    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        // The popup needs keyCodes to be non-null as well as animation enabled.
        if (keyCodes != null) {
            if (service.haveAnimation) {
                service.binding?.mainKeyboard?.showPopupForKey(primaryCode)
            }
        }
        if (service.haveSound) {
            service.binding?.mainKeyboard?.playSound()
        }

        if (SharePrefUtils.getBoolean(
                service, "KEY_BOARD_VIBRATE", false
            )
        ) {
            binding.mainKeyboard.vibrateKey()
        }
        when (primaryCode) {
            -1 -> {
                service.handleShift()

            }

            -2 -> {

                // The symbol toggle works only while the numeric preference is on (default on).
                // From either symbol keyboard it returns to upper-case or normal letters according
                // to caps; otherwise it shows the symbol keyboard unshifted.
                if (SharePrefUtils.getBoolean(
                        service, "KEY_BOARD_NUMBERIC", true
                    )
                ) {
                    val currentLetter = service.binding?.mainKeyboard?.keyboard
                    if (currentLetter == service.symbolKeyboard || currentLetter == service.upercaseSymbolKeyboard) {
                        service.binding?.mainKeyboard?.keyboard =
                            if (service.caps) service.uperCaseKeyboard
                            else service.normalKeyboard
                    } else {
                        service.binding?.mainKeyboard?.keyboard = service.symbolKeyboard
                        service.symbolKeyboard?.isShifted = false
                    }
                }
            }

            -4 -> {
                service.currentInputConnection.sendKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER
                    )
                )
            }

            -5 -> {
                // Removes one code point, so a surrogate pair is deleted whole. The text before
                // the cursor is then read to choose the shift state.
                service.currentInputConnection.deleteSurroundingTextInCodePoints(1, 0)
                val textBeforeCursor: CharSequence? =
                    service.currentInputConnection.getTextBeforeCursor(Int.MAX_VALUE, 0)
                if (SharePrefUtils.getBoolean(
                        service, "KEY_BOARD_AUTO_CAP", true
                    )
                ) {
                    // Example: "Hi. " trims to "Hi." and turns shift on, while "Hi" turns it off.
                    // Empty or unavailable text also turns shift on.
                    if (textBeforeCursor == null || textBeforeCursor.trim().endsWith(".") || textBeforeCursor.isEmpty()) {
                        service.turnOnShift()
                    } else {
                        service.turnOffShift()
                    }
                }
            }

            -10 -> {
                // handled in onPress
            }

            // Newline goes through sendKey instead of handleCharacter, and auto-cap then starts
            // the new line shifted.
            10 -> {
                service.sendKey(primaryCode)
                if (SharePrefUtils.getBoolean(
                        service, "KEY_BOARD_AUTO_CAP", true
                    )
                ) {
                    service.turnOnShift()
                }
            }

            32 -> {
                if (!service.isDragAndHold)
                    service.handleCharacter(primaryCode)


            }

            46 -> {
                service.handleCharacter(primaryCode)
                if (SharePrefUtils.getBoolean(
                        service, "KEY_BOARD_AUTO_CAP", true
                    )
                ) {
                    service.turnOnShift()
                }
                // After a period, an auto-space is committed after the auto-cap step.
                if (service.isAutoSpace) {
                    service.currentInputConnection.commitText(" ", 1)
                }

            }

            44 -> {
                service.handleCharacter(primaryCode)
                if (service.isAutoSpace) {
                    service.currentInputConnection.commitText(" ", 1)
                }
            }

            else -> {
                service.handleCharacter(primaryCode)
                if (SharePrefUtils.getBoolean(
                        service, "KEY_BOARD_AUTO_CAP", true
                    ) && primaryCode != 32
                ) {
                    // Shift is dropped after a plain character unless isAllCap is set, so a single
                    // shift applies to one letter.
                    if (!service.isAllCap) {
                        service.turnOffShift()
                    }
                }
            }
        }


    }

    /**
     * Text input and the view's own swipe callbacks are ignored; space-bar swipes come only from
     * the touch listener set in onPress.
     */
    override fun onText(text: CharSequence?) {


    }

    override fun swipeLeft() {

    }

    override fun swipeRight() {

    }

    override fun swipeDown() {

    }

    override fun swipeUp() {

    }

}
