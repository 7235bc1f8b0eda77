/*
 * Checks ThemeDataBaseManager on an emulated Android application: it seeds the default theme, adds
 * two themes, lists them in order, reads their nested parts back, then renames and deletes one and
 * checks each step through fresh queries.
 */
package com.elvanex.diykeyboard.keyboardmaker.utils

import com.elvanex.diykeyboard.keyboardmaker.resetDatabases
import org.robolectric.RuntimeEnvironment
import com.elvanex.diykeyboard.keyboardmaker.model.KeyModel
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Robolectric runner supplies the application that initDatabase needs, so the managers run
 * without a device.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeDataBaseManagerTest {

    /**
     * resetDatabases runs before each test, so the themes start from an empty store.
     */
    @Before
    fun setUp() = resetDatabases()

    @Test
    fun savedThemesAreSeededListedNewestFirstRenamedAndDeleted() {
        ThemeDataBaseManager.initDatabase(RuntimeEnvironment.getApplication())
        // The second pass must find the default theme and add nothing, or the listing below would
        // show its name twice.
        repeat(2) { // what SplashActivity does at every start
            if (!ThemeDataBaseManager.dataExists(Constant.defaultTheme)) {
                ThemeDataBaseManager.addTheme(Constant.defaultTheme)
            }
        }
        ThemeDataBaseManager.addTheme(ThemeCreatedModel(name = "Old", createTime = 1000, key = KeyModel(keyOpacity = 40)))
        ThemeDataBaseManager.addTheme(ThemeCreatedModel(name = "New", createTime = 2000, space = null))

        val all = ThemeDataBaseManager.getAllTheme()
        // New (createTime 2000) must come before Old (1000), with the seeded default ahead of
        // both.
        assertEquals(listOf(Constant.defaultTheme.name, "New", "Old"), all.map { it.name })
        assertEquals(Constant.defaultTheme.backGround, all[0].backGround)

        val old = ThemeDataBaseManager.getThemeByName("Old")!!
        // Nested values, such as the key opacity and a null space, must come back as they were
        // saved.
        assertEquals(40, old.key?.keyOpacity)
        assertNull(ThemeDataBaseManager.getThemeByName("New")!!.space)

        // The row keeps its id under the new name, and the old name no longer finds it.
        ThemeDataBaseManager.editTheme(old.copy(name = "Renamed"))
        assertNull(ThemeDataBaseManager.getThemeByName("Old"))
        assertEquals(old.id, ThemeDataBaseManager.getThemeByName("Renamed")?.id)

        // The object in old still carries the name Old, yet the Renamed row disappears, so the
        // delete does not match on the name the row has now.
        ThemeDataBaseManager.deleteTheme(old)
        assertEquals(listOf(Constant.defaultTheme.name, "New"), ThemeDataBaseManager.getAllTheme().map { it.name })
    }
}
