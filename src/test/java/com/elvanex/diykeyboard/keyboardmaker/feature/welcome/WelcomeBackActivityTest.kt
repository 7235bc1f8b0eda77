/*
 * Checks under Robolectric that coming back to the app opens the welcome-back screen. The test
 * launches the splash with the launcher intent, builds the language screen from the intent the
 * splash started, and destroys the splash. Stopping the language screen must start nothing, while
 * restarting and resuming it must start WelcomeBackActivity. On that screen a back press leaves it
 * open, and only its button finishes it.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.welcome

import com.elvanex.diykeyboard.keyboardmaker.StartTour
import com.elvanex.diykeyboard.keyboardmaker.feature.languageStart.LanguageStartActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.splash.SplashActivity
import com.elvanex.diykeyboard.keyboardmaker.resetDatabases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeBackActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetDatabases()

    @Test
    fun comingBackToTheAppOpensWelcomeBackAndItsButtonReturns() {
        // The package's launch intent makes the splash start as it would from the launcher.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        StartTour.idle()
        // The language screen is built from the intent the splash started, not from a fresh
        // intent.
        val language = Robolectric.buildActivity(LanguageStartActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // With the splash destroyed, only the language screen is left when the app is left and
        // re-entered.
        splash.pause().stop().destroy()
        language.pause().stop()                                     // the person leaves the app
        StartTour.idle()
        assertNull(shadowOf(app).nextStartedActivity)

        language.restart().resume()                                 // and comes back to it
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeBackActivity::class.java.name, opened.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeBackActivity::class.java, opened).setup().get()
        welcome.onBackPressed()
        // Back presses are ignored on this screen.
        assertFalse(welcome.isFinishing)
        welcome.binding.btnWelcomeBack.performClick()
        assertTrue(welcome.isFinishing)
    }
}
