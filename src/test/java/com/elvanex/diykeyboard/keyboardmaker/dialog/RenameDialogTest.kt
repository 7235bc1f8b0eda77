/*
 * Checks RenameDialog's validation against names stored through ThemeDataBaseManager. The dialog
 * opens prefilled with the current name. It refuses a blank name, and then a name already taken,
 * each with its own toast, while staying open and leaving the callback uncalled. A fresh name is
 * handed to the callback exactly once and closes the dialog.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import com.elvanex.diykeyboard.keyboardmaker.resetDatabases
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import com.elvanex.diykeyboard.keyboardmaker.utils.ThemeDataBaseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RenameDialogTest {

    @Before
    fun setUp() = resetDatabases()

    @Test
    fun renameRefusesEmptyAndTakenNamesAndHandsOnANewOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The manager is initialised before addTheme, so "Taken" is stored where the dialog's
        // duplicate check looks.
        ThemeDataBaseManager.initDatabase(activity)
        ThemeDataBaseManager.addTheme(ThemeCreatedModel(name = "Taken", createTime = 1))
        val handedOn = mutableListOf<String>()
        val dialog = RenameDialog(activity, "Mine") { handedOn.add(it) }
        dialog.show()
        val name = dialog.findViewById<TextView>(R.id.edt_name)
        val okay = dialog.findViewById<TextView>(R.id.tv_okay)
        assertEquals("Mine", name.text.toString())

        // A name of spaces only is refused with the same invalid-name toast as an empty one.
        name.text = "   "
        okay.performClick()
        assertEquals(activity.getString(R.string.invalid_name), ShadowToast.getTextOfLatestToast())

        name.text = "Taken"
        okay.performClick()
        assertEquals(activity.getString(R.string.this_name_already_taken), ShadowToast.getTextOfLatestToast())
        assertTrue(handedOn.isEmpty() && dialog.isShowing)

        name.text = "Fresh"
        okay.performClick()
        // Exactly one entry, the name as typed, shows the callback ran once on the accepted name.
        assertEquals(listOf("Fresh"), handedOn)
        assertFalse(dialog.isShowing)
    }
}
