package com.elvanex.diykeyboard.keyboardmaker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import catalogue.CatalogueServer
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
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
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            Unit
        }
        val catalogue = CatalogueServer.start(Constant.SERVER)      // the stand-in catalogue server (stubs/catalogue)
        try {
            val main = StartTour.run(show)
            val download = { main.findViewById<TextView>(R.id.tv_download) }   // the first theme's card
            waitFor("the themes") { download() != null }
            show(main)
            enableKeyboard()                                         // as a person does in the system settings
            // The first click downloads the theme. The button then reads Apply, and the second
            // click applies it.
            download().performClick()
            waitFor("the download") { download().text == main.getString(R.string.apply) }
            show(main)
            download().performClick()
            // Applying starts the next activity, which is taken from the started-activity queue.
            val success = StartTour.next()
            show(success)
            StartTour.click(success, "btn_test_keyboard")
            show(StartTour.next())
            StartTour.click(main, "ll_my_creation")
            show(main)
        } finally {
            // Stops the server even when a step throws, so it does not outlive the run.
            catalogue.stop()
        }
    }
}
