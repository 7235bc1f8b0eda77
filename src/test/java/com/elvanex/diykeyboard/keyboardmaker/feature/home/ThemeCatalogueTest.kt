/*
 * Runs the home theme catalogue against a local catalogue server started by a rule. It covers
 * listing themes by category, downloading a theme's images into the cache and applying the theme,
 * and it checks that the preview sheet and See more lead to the same download and apply. Helpers
 * wait on background loading with the shared waitFor, find cards by theme id, and check what
 * applying writes to preferences, broadcasts and starts. The last two tests stop the server to see
 * how the home tab and the sheet cope with no answer.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.CatalogueServerRule
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.StartTour
import com.elvanex.diykeyboard.keyboardmaker.dialog.PreviewBottomSheet
import com.elvanex.diykeyboard.keyboardmaker.enableKeyboard
import com.elvanex.diykeyboard.keyboardmaker.feature.home.adapters.HomeThemeAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.success.SuccessActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.trending.TrendingActivity
import com.elvanex.diykeyboard.keyboardmaker.resetDatabases
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.ThemeCategory
import com.elvanex.diykeyboard.keyboardmaker.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ThemeCatalogueTest {
    /**
     * The getter carries the rule annotation; tests call stop on it to take the server down
     * partway through.
     */
    @get:Rule val catalogue = CatalogueServerRule()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        resetDatabases()
        enableKeyboard()
    }

    // the home tab, once the catalogue has answered
    private fun home(): RecyclerView {
        // Kept in main, since openSheet and tab look up fragments and views on this activity.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main.findViewById<RecyclerView>(R.id.rcv_theme).also { grid -> waitFor("the themes") { grid.ids.isNotEmpty() } }
    }

    private val RecyclerView.ids get() = (adapter as HomeThemeAdapter).themes.map { it.id }

    // the item at a position, once the list has laid it out
    private fun RecyclerView.item(position: Int): RecyclerView.ViewHolder {
        var item: RecyclerView.ViewHolder? = null
        // Scrolls on every try, because the list creates holders only for laid-out positions, and
        // findViewHolderForAdapterPosition returns null until this one is laid out.
        waitFor("item $position") {
            scrollToPosition(position)
            item = findViewHolderForAdapterPosition(position)
            item != null
        }
        return item!!
    }

    /**
     * Looks the card up by theme id, so the id must be listed in the adapter.
     */
    private fun RecyclerView.card(id: Int) = (item(ids.indexOf(id)) as HomeThemeAdapter.ThemeViewHolder).binding

    private fun RecyclerView.download(id: Int) {
        // The same button downloads first; once its text reads Apply, a second click applies.
        card(id).tvDownload.performClick()
        waitFor("the card to turn to Apply") { card(id).tvDownload.text == app.getString(R.string.apply) }
    }

    /**
     * Downloaded themes are stored under cacheDir/KeyboardFont_Theme/<id>.
     */
    private fun folder(id: Int) = File(app.cacheDir, "KeyboardFont_Theme/$id")

    private fun assertApplied(id: Int, font: String, color: String) {
        assertEquals(folder(id).absolutePath, SharePrefUtils.getString(app, "CURRENT_THEME"))
        assertEquals(font, SharePrefUtils.getString(app, "THEME_KEY_FONT"))
        assertEquals(color, SharePrefUtils.getString(app, "THEME_KEY_COLOR"))
        // IS_THEME_CREATED is read with a default of true, so false shows that applying wrote it.
        assertEquals(false, SharePrefUtils.getBoolean(app, "IS_THEME_CREATED", true))
        assertEquals("", SharePrefUtils.getString(app, "CREATE_THEME_ID"))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "UPDATE_THEME" })
        // nextStartedActivity takes the intent off the queue, so each call sees the next start.
        assertEquals(SuccessActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    private fun openSheet(grid: RecyclerView, id: Int): PreviewBottomSheet {
        grid.card(id).ivThemeThumb.performClick()
        StartTour.idle()
        // single fails unless exactly one preview sheet is shown.
        return main.supportFragmentManager.fragments.filterIsInstance<PreviewBottomSheet>().single()
    }

    /**
     * The tabs follow ThemeCategory order, so the ordinal is the tab's position.
     */
    private fun tab(category: ThemeCategory) = main.findViewById<RecyclerView>(R.id.rcv_category).item(category.ordinal).itemView.performClick()

    @Test
    fun aCategoryTabListsOnlyItsThemes() {
        val grid = home()
        // The server's default list; the ANIME tab narrows it to 2 and 6.
        assertEquals(listOf(1, 2, 4), grid.ids)
        tab(ThemeCategory.ANIME)
        assertEquals(listOf(2, 6), grid.ids)
        tab(ThemeCategory.FLOWER_LANGUAGE)   // the app's own flower themes, not the server's
        assertEquals(5, (grid.adapter as HomeThemeAdapter).themes.count { it.isFlowerLanguage })
    }

    @Test
    fun downloadFromTheGridPutsTheImagesUnderTheKeyboardsNamesAndTheCardTurnsToApply() {
        val grid = home()
        assertEquals(app.getString(R.string.download), grid.card(1).tvDownload.text)
        grid.download(1)
        // The saved names are the keyboard's, not the server's: key.png becomes bg_key.png and
        // shift_icon.png becomes shift.png. Both are compared byte for byte with the stub files.
        val names = listOf("background", "bg_key", "bg_shift", "shift", "bg_delete", "bg_number", "bg_space", "bg_enter", "bg_emo", "bg_none", "thumbnail")
        assertEquals(names.map { "$it.png" }.sorted(), folder(1).list()!!.sorted())
        val served = File("stubs/catalogue/data/app/KeyboardApp/Themes/neon_city")
        assertArrayEquals(File(served, "key.png").readBytes(), File(folder(1), "bg_key.png").readBytes())
        assertArrayEquals(File(served, "shift_icon.png").readBytes(), File(folder(1), "shift.png").readBytes())
    }

    @Test
    fun aReusedCardShowsOnlyTheThumbnailOfItsNewTheme() {
        val grid = home()
        val adapter = grid.adapter as HomeThemeAdapter
        adapter.themes[0].thumbNail += "?reused"                    // not yet in the image cache
        adapter.themes[1].thumbNail = "none/thumb.png"              // a theme whose thumbnail the server lacks
        // Two holders: reused is bound to theme 0 and then to theme 1 before theme 0's image
        // arrives, while other shows when that image has come.
        val reused = adapter.onCreateViewHolder(grid, 0) as HomeThemeAdapter.ThemeViewHolder
        val other = adapter.onCreateViewHolder(grid, 0) as HomeThemeAdapter.ThemeViewHolder
        adapter.onBindViewHolder(reused, 0)
        adapter.onBindViewHolder(reused, 1)                          // scrolled on before the first thumbnail came
        adapter.onBindViewHolder(other, 0)
        waitFor("the first thumbnail") { other.binding.loadingView.visibility == View.GONE }
        // The late image for theme 0 must not land on the reused card, whose own thumbnail never
        // loads, so that card keeps loading and has no drawable.
        assertEquals(View.VISIBLE, reused.binding.loadingView.visibility)
        assertNull(reused.binding.ivThemeThumb.drawable)
    }

    @Test
    fun applyFromTheGridWritesTheThemesPreferencesTellsTheKeyboardAndEndsOnSuccess() {
        val grid = home()
        grid.download(4)
        // A second tap on the same button, which now reads Apply.
        grid.card(4).tvDownload.performClick()
        assertApplied(4, "inter_medium.ttf", "#FFFFFF")
    }

    @Test
    fun thePreviewSheetDownloadsAndAppliesItsTheme() {
        val sheet = openSheet(home(), 2)
        val button = sheet.binding!!.btnDownload
        button.performClick()
        // While downloading, the button shows Downloading followed by a percentage.
        waitFor("the progress") { button.text.startsWith("Downloading ") && button.text.endsWith("%") }
        waitFor("the sheet's Apply") { button.text == app.getString(R.string.apply) }
        assertTrue(File(folder(2), "bg_key.png").isFile)
        button.performClick()
        assertApplied(2, "comfortaa_bold.ttf", "#5A2A3C")
    }

    @Test
    fun thePreviewSheetsGridAppliesTheThemeTappedThere() {
        val suggested = openSheet(home(), 2).binding!!.rcvThemesSuggest
        waitFor("the sheet's themes") { suggested.ids.isNotEmpty() }
        // The sheet suggests the other themes and leaves out 2, the one it previews.
        assertEquals(listOf(1, 3, 4, 5, 6, 7), suggested.ids)
        suggested.download(6)
        suggested.card(6).tvDownload.performClick()
        assertApplied(6, "inter_medium.ttf", "#3B1F0E")
    }

    @Test
    fun seeMoreOpensTheCategoryWhoseGridDownloadsAndApplies() {
        val grid = home()
        tab(ThemeCategory.ANIMAL)
        // Theme 3 is in the Animal tab, and See more starts TrendingActivity for that category.
        openSheet(grid, 3).binding!!.tvSeemore.performClick()
        StartTour.idle()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(TrendingActivity::class.java.name, intent.component!!.className)
        // The activity is built from the started intent, so it receives whatever the sheet put in
        // it.
        val trending = Robolectric.buildActivity(TrendingActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.animal), trending.binding.tvCategoryName.text)
        val detail = trending.binding.rcvThemeDetail
        waitFor("the category's themes") { detail.ids.isNotEmpty() }
        assertEquals(listOf(3, 6), detail.ids)
        detail.download(6)
        detail.card(6).tvDownload.performClick()
        assertApplied(6, "inter_medium.ttf", "#3B1F0E")
    }

    @Test
    fun whenTheServerIsDownTheHomeTabOpensWithNothingListed() {
        // The server goes down before the activity asks for the list.
        catalogue.stop()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        waitFor("the catalogue's answer to be handled") { home.countDownTimer != null } // its ad slots' reload follows the list
        assertTrue(home.isResumed)
        // The home fragment stays resumed and the grid is empty.
        assertEquals(0, main.findViewById<RecyclerView>(R.id.rcv_theme).adapter!!.itemCount)
    }

    @Test
    fun aSheetDownloadThatFailsLeavesTheButtonOnDownload() {
        val sheet = openSheet(home(), 2)
        // Stopped after the sheet has its data, so only the download fails.
        catalogue.stop()
        val button = sheet.binding!!.btnDownload
        button.performClick()
        // itemClickEnable turns true again once the download attempt is over.
        waitFor("the progress to end") { sheet.itemClickEnable }
        assertEquals(app.getString(R.string.download), button.text)
    }
}
