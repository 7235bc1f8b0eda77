/*
 * Kotlin extensions that shorten common view work: debounced click listeners, visibility toggles,
 * soft keyboard and navigation bar control, and snapshotting a view into a bitmap. They also
 * include a lambda-based seek bar listener and colour setters that take colour resource ids
 * instead of colour ints. Both click helpers share one private debouncer and differ only in the
 * interval. Each installed listener keeps its own last-click time, so debouncing applies per view.
 */
package com.elvanex.diykeyboard.keyboardmaker.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.card.MaterialCardView

// a click, with repeated clicks within the interval ignored
private fun View.debouncedClick(interval: Long, action: () -> Unit) {
    // Captured by the listener lambda, so each call gets its own timestamp. A value of 0 means no
    // click has been accepted yet, so the first click always runs.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With a 600 ms interval, clicks at 1000 and 1400 run the action once, and a third click
        // at 1700 runs it again. This works because only accepted clicks move lastClick.
        if (lastClick != 0L && now - lastClick < interval) return@setOnClickListener
        lastClick = now
        action()
    }
}

fun View.tap(action: () -> Unit) = debouncedClick(600, action)

fun View.tapShort(action: () -> Unit) = debouncedClick(200, action)

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() = gone()

fun View.makeVisible() = visible()

fun ViewGroup.layoutInflate(): LayoutInflater = LayoutInflater.from(context)

fun Window.hideNavigation() {
    WindowInsetsControllerCompat(this, decorView).apply {
        hide(WindowInsetsCompat.Type.navigationBars())
        // Hidden bars come back temporarily with a swipe from the screen edge and then hide again
        // on their own.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
    // With true, the decor view keeps content within the system bar insets instead of drawing
    // behind them.
    WindowCompat.setDecorFitsSystemWindows(this, true)
}

fun View.showKeyboard() {
    // showSoftInput acts on the view that holds input focus. SHOW_IMPLICIT lets the system decline
    // if the user did not explicitly ask for the keyboard.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.getBitmapFromView(): Bitmap {
    // Before layout, width and height are 0, which createBitmap rejects. Each side is therefore
    // raised to at least 1 px, giving a blank 1x1 bitmap for an unmeasured view.
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

fun SeekBar.onSeekChangeListener(listener: (seekBar: SeekBar, progress: Int, fromUser: Boolean) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // Only progress changes reach the lambda; the start and stop tracking callbacks are left
        // empty.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = listener(seekBar, progress, fromUser)
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}

/**
 * The resource id is resolved against the view's own context, so colours that vary with
 * configuration follow the current one.
 */
fun MaterialCardView.setBackgroundColorEx(@ColorRes color: Int) = setCardBackgroundColor(ContextCompat.getColor(context, color))

fun MaterialCardView.setStrokeColorEx(@ColorRes color: Int) {
    strokeColor = ContextCompat.getColor(context, color)
}

fun TextView.setTextColorEx(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))

fun ImageView.loadFromAssets(context: Context, path: String) {
    // use closes the asset stream even if decoding throws. open throws IOException for a missing
    // path, and a null result from decodeStream leaves the image empty.
    context.assets.open(path).use { setImageBitmap(BitmapFactory.decodeStream(it)) }
}
