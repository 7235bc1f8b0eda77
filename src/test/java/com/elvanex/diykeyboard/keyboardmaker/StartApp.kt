package com.elvanex.diykeyboard.keyboardmaker

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README.md), not a test: `mvn -q test -Dtest=StartApp` starts the app in
 * Robolectric and prints each screen it reaches, with a screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val folder = File("target/screens").apply { mkdirs() }
        var count = 0
        val show = { activity: android.app.Activity ->
            val root = activity.window.decorView
            println("== ${activity.javaClass.simpleName}: ${StartTour.texts(root).joinToString(" | ")}")
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(folder, "%02d-%s.png".format(++count, activity.javaClass.simpleName)).outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            Unit
        }
        val main = StartTour.run(show)
        StartTour.click(main, "ll_my_creation")
        show(main)
    }
}
