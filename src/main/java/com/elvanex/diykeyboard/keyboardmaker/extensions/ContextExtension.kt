/*
 * Stateless helpers that screens call directly: small conversions and string checks, a painter
 * that fills a new bitmap with a two-colour gradient, and an image share. The background colour
 * list uses the gradient painter for its swatches. The share builds a content URI and opens a
 * chooser, and it falls back to a toast when no app can receive it. None of these functions keeps
 * state between calls.
 */
package com.elvanex.diykeyboard.keyboardmaker.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.widget.Toast
import androidx.core.content.FileProvider
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.welvora.library.Utils.NetworkUtil
import java.io.File

fun Context.haveNetworkConnection(): Boolean = NetworkUtil.isNetworkActive(this)

fun Context.toastMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Multiplies by the display density without rounding; for example, 8f at density 2.75 gives 22f
 * pixels.
 */
fun Float.dpToPx(context: Context): Float = this * context.resources.displayMetrics.density

/**
 * An empty string gives false because of isNotEmpty. isDigit accepts any Unicode decimal digit,
 * not only ASCII 0 to 9.
 */
fun String.isNumber(): Boolean = isNotEmpty() && all { it.isDigit() }

fun removeCharacterAtPosition(text: String?, position: Int): String {
    // null becomes an empty string, and a negative or too-large position returns the text
    // unchanged, so the function never throws. For example, ("abc", 1) gives "ac" and ("abc", 3)
    // gives "abc".
    val value = text.orEmpty()
    if (position !in value.indices) return value
    return value.removeRange(position, position + 1)
}

fun createLinearGradientBitmap(background: Constant.GradientColorBackground, width: Int, height: Int): Bitmap {
    // width and height must both be positive, or createBitmap throws IllegalArgumentException.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint().apply {
        // The gradient runs along the diagonal from top-left to bottom-right. parseColor throws
        // IllegalArgumentException when either colour string cannot be parsed.
        shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            android.graphics.Color.parseColor(background.startColor),
            android.graphics.Color.parseColor(background.endColor),
            Shader.TileMode.CLAMP
        )
    }
    Canvas(bitmap).drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    return bitmap
}

// shares through the FileProvider declared in the manifest
fun File.shareFile(context: Context) {
    // getUriForFile throws IllegalArgumentException when the file lies outside the paths
    // configured for that provider authority.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", this)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the chosen app open the content URI for this share without holding
        // any storage permission of its own.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    try {
        context.startActivity(Intent.createChooser(intent, null))
    } catch (e: ActivityNotFoundException) {
        context.toastMessage(context.getString(R.string.no_app_found_to_handle_the_share_action))
    }
}
