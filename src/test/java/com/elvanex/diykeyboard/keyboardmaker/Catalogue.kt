package com.elvanex.diykeyboard.keyboardmaker

import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import catalogue.CatalogueServer
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The stand-in catalogue server (stubs/catalogue) at the app's server setting, for each test. */
class CatalogueServerRule : ExternalResource() {
    private var server: CatalogueServer? = null
    override fun before() { server = CatalogueServer.start(Constant.SERVER) }
    override fun after() = stop()
    /**
     * Clearing the field makes a second stop, such as the one from after(), do nothing.
     */
    fun stop() { server?.stop(); server = null }
}

/** Runs the main looper, a frame at a time, while downloads and the progress timers go on in their threads, until [done] holds (20 s at most). */
fun waitFor(what: String, done: () -> Boolean) {
    // 1000 rounds of 20 ms each give 20 s of looper time and at least 20 s of real sleep before
    // the wait fails.
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        // The real sleep lets the download and timer threads run, which idling the looper alone
        // does not.
        Thread.sleep(20)
    }
    throw AssertionError("waited in vain for $what")
}

/** As a person does in the system settings: the app's keyboard is enabled and chosen. */
fun enableKeyboard() {
    val app = RuntimeEnvironment.getApplication()
    // The service class name must be the app's keyboard service, or the id set as default is not
    // the app's own.
    val ours = InputMethodInfo(app.packageName, "${app.packageName}.service.MyKeyboardFontService", "DIY", null)
    shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ours))
    Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ours.id)
}
