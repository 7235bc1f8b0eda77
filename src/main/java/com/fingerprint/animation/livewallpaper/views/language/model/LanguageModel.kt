/*
 * One language choice: its display name, locale code and a mutable selected flag.
 */
package com.fingerprint.animation.livewallpaper.views.language.model

data class LanguageModel(
    val languageName: String,
    val code: String,
    var active: Boolean = false
)
