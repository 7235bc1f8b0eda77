package com.elvanex.diykeyboard.keyboardmaker.tool.languageTool

import androidx.appcompat.app.AppCompatActivity
import com.elvanex.diykeyboard.keyboardmaker.dialog.DeleteDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageUtilTest {

    @Test
    fun theSavedLanguageIsTheOneTheNextScreenUses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertEquals("", LanguageUtil.getPreLanguage(activity))

        LanguageUtil.saveLocale(activity, "fr")
        DeleteDialog(activity) {}
        assertEquals("fr", LanguageUtil.getPreLanguage(activity))
        assertEquals("fr", activity.resources.configuration.locales[0].language)
    }
}
