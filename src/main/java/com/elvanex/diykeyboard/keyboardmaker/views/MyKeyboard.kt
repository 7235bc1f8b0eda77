package com.elvanex.diykeyboard.keyboardmaker.views

import android.content.Context
import android.inputmethodservice.Keyboard

// a key layout of res/xml (qwerty, qwerty_up, symbols, symbols_shift, number)
class MyKeyboard(context: Context, xmlLayoutResId: Int) : Keyboard(context, xmlLayoutResId)
