/*
 * Checks the first run end to end. StartTour drives the screens while each one's class is
 * recorded. The test then verifies their order, the saved state and the home page, and finally
 * switches to the creations tab.
 */
package com.elvanex.diykeyboard.keyboardmaker

import com.elvanex.diykeyboard.keyboardmaker.feature.home.HomeFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.intro.IntroActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.languageStart.LanguageStartActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.MyCreationFragment
import com.elvanex.diykeyboard.keyboardmaker.feature.permission.PermissionActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.splash.SplashActivity
import com.elvanex.diykeyboard.keyboardmaker.tool.languageTool.LanguageUtil
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Closes and clears the static databases so each test opens fresh ones.
     */
    @Before
    fun setUp() = resetDatabases()

    @Test
    fun theStartGoesFromSplashThroughLanguageIntroAndPermissionToHome() {
        val screens = mutableListOf<Class<*>>()
        // The cast fails with ClassCastException if the tour ends on any screen other than
        // MainActivity.
        val main = StartTour.run { screens.add(it.javaClass) } as MainActivity
        assertEquals(
            listOf(SplashActivity::class.java, LanguageStartActivity::class.java, IntroActivity::class.java,
                PermissionActivity::class.java, MainActivity::class.java),
            screens
        )
        // StartTour taps the language row at position 0, so fr is expected to be the first
        // language offered.
        assertEquals("fr", LanguageUtil.getPreLanguage(main))
        assertTrue(SharePrefUtils.getBoolean(main, "PERMISSION_SHOWED"))
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed })

        StartTour.click(main, "ll_my_creation")
        // Tab index 1 of the main pager holds the creations page.
        assertEquals(1, main.binding.vpMain.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is MyCreationFragment && it.isResumed })
    }
}
