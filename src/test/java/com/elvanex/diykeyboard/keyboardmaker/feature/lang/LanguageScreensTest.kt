/*
 * Drives the language screens under Robolectric and checks that the language picked reaches the
 * screens that come after it. The test picks Indonesian on the first-run list and checks that the
 * intro and settings screens show Indonesian text. It then confirms that re-confirming the current
 * language from settings only closes the list. Finally it picks Hindi and checks that home is
 * started with FLAG_ACTIVITY_CLEAR_TOP and shows Hindi text. Rows are found by the text they show,
 * so a language can only be picked if its row is already laid out.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.lang

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.StartTour
import com.elvanex.diykeyboard.keyboardmaker.feature.intro.IntroActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.languageStart.LanguageStartActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.setting.SettingActivity
import com.elvanex.diykeyboard.keyboardmaker.resetDatabases
import com.welvora.library.Utils.RemoteConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetDatabases()
        // Makes the same remote-config read that the app's start makes, before any screen is
        // opened.
        RemoteConfigHelper.getInstance().get_config_long(app, "countOpenSplash")
    }

    // taps the row of the language list that shows this name
    private fun pick(screen: Activity, name: String) = StartTour.click(screen, "recyclerView") { list ->
        (list as RecyclerView).children().first { name in StartTour.texts(it) }
    }

    /**
     * Lists only the children currently attached to the RecyclerView. A language whose row is off
     * screen is not among them, and first() in pick would then throw NoSuchElementException.
     */
    private fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }

    @Test
    fun theLanguagePickedIsTheOneTheNextScreensShow() {
        val start = StartTour.open(Intent(app, LanguageStartActivity::class.java))
        pick(start, "Indonesian")
        StartTour.click(start, "iv_done")
        assertEquals("Berikutnya", (StartTour.next() as IntroActivity).binding.btnStart.text)

        val setting = StartTour.open(Intent(app, SettingActivity::class.java)) as SettingActivity
        assertEquals("Indonesia", setting.binding.tvCurrentLang.text)
        assertEquals("Setelan", StartTour.texts(setting.window.decorView).first())
        StartTour.click(setting, "ll_lang")
        var languages = StartTour.next()
        StartTour.click(languages, "iv_done")                 // the same language: the screen only closes
        assertTrue(languages.isFinishing)
        // An empty queue here proves that confirming the unchanged language started no activity.
        assertNull(shadowOf(app).peekNextStartedActivity())

        // The list opened from settings is finishing, so a fresh instance is opened for the second
        // pick.
        languages = StartTour.open(Intent(app, LanguageSettingActivity::class.java))
        pick(languages, "Hindi")
        StartTour.click(languages, "iv_done")
        assertTrue(languages.isFinishing)
        // Peeking reads the started intent without taking it off Robolectric's queue, so the next
        // step can still open it.
        val home = shadowOf(app).peekNextStartedActivity()
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) // on the old home, not above it
        val main = StartTour.next() as MainActivity
        assertEquals("होम", main.findViewById<TextView>(R.id.tv_home).text)
    }
}
