/*
 * Holds the drawable and string resource IDs for one intro page.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.intro

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class IntroModel(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val desc: Int
)
