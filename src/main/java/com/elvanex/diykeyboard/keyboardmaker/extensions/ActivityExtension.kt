/*
 * Extension helpers for starting activities and styling the status bar. The launchActivity
 * overloads that take a Class pass data to the target in one Bundle stored under the "data_bundle"
 * extra, usually adding the caller's class name under "last_activity", and the started activity
 * reads it back with currentBundle. The status-bar helpers set the bar color and can switch it to
 * dark icons, choosing the API by SDK level.
 */
package com.elvanex.diykeyboard.keyboardmaker.extensions

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * The reified T lets the target be named as a type argument, and init runs on the intent before it
 * starts, so extras can be added in the lambda.
 */
inline fun <reified T> Context.launchActivity(options: Bundle? = null, init: Intent.() -> Unit = {}) {
    val intent = newIntent<T>(this)
    intent.init()
    startActivity(intent, options)
}

inline fun <reified T> newIntent(context: Context): Intent {
    return Intent(context, T::class.java)
}

/**
 * registerForActivityResult must be called before the activity reaches STARTED, so call this
 * during setup, for example in a property initializer.
 */
inline fun AppCompatActivity.launchActivityForResult(crossinline callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback(it) }

fun AppCompatActivity.changeStatusBarColor(color: Int, lightStatusBar: Boolean = false) {
    if (window != null) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // color is a color resource id resolved through ContextCompat, not an ARGB value.
        window.statusBarColor = ContextCompat.getColor(this, color)
    }
    if (lightStatusBar) {
        lightStatusBar()
    }
}

fun AppCompatActivity.lightStatusBar() {
    when {
        // API 30 and above use WindowInsetsController; older versions assign the flag, which
        // replaces every other systemUiVisibility flag.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            window?.decorView?.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
        else -> window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

// without an option bundle the started activity receives no data
fun Context.launchActivity(clazz: Class<*>, option: Bundle? = null) {
    val intent = Intent(this@launchActivity, clazz)
    // The caller's bundle is changed in place; a null bundle gets no "last_activity".
    option?.putString(
            "last_activity", this@launchActivity::class.java.name
    )
    intent.putExtra("data_bundle", option)
    startActivity(intent)
}

// sends only the name of the calling activity
fun AppCompatActivity.launchActivity(clazz: Class<*>) {
    val intent = Intent(this@launchActivity, clazz).apply {
        putExtra(
            "data_bundle", Bundle().apply {
                putString("last_activity", this@launchActivity::class.java.name)
            }
        )
    }
    startActivity(intent)
}

// push value to another activity
fun AppCompatActivity.launchActivity(option: Bundle, clazz: Class<*>) {
    // The caller's bundle is changed in place, so it keeps "last_activity" after the call.
    option.putString("last_activity", this@launchActivity::class.java.name)
    Intent(this@launchActivity, clazz).let {
        it.putExtra("data_bundle", option)
        startActivity(it)
    }
}

/**
 * Returns null when the activity was started without a "data_bundle" extra, or with a null one.
 */
fun AppCompatActivity.currentBundle(): Bundle? = intent.getBundleExtra("data_bundle")
