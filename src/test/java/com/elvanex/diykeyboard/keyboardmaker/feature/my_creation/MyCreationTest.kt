/*
 * Tests the saved-creations tab of the main screen under Robolectric: the saved-keyboard list with
 * its set, edit, rename and delete actions, and the saved-flower list. setUp stores three themes:
 * the default sample, "Old" (createTime 1000) and "New" (createTime 2000). The tests expect the
 * list to show New then Old, without the sample. Each test opens MainActivity through
 * openMyCreation and reaches rows through row, which scrolls first so a view holder exists at that
 * position. Work that finishes off the main thread is waited out with the polling waitFor rather
 * than a single idle.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.my_creation

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.StartTour
import com.elvanex.diykeyboard.keyboardmaker.feature.create.CreateThemeActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.activity.ResultActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.FlowerDataBase
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.MyFlowerModel
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.keyboard.MyKeyBoardAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.success.SuccessActivity
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import com.elvanex.diykeyboard.keyboardmaker.resetDatabases
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.ThemeDataBaseManager
import com.google.gson.Gson
import com.welvora.library.Utils.RemoteConfigHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyCreationTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        resetDatabases()
        RemoteConfigHelper.getInstance().get_config_long(app, "countOpenSplash")
        // The database is initialised before any addTheme call.
        ThemeDataBaseManager.initDatabase(app)
        ThemeDataBaseManager.addTheme(Constant.defaultTheme)
        // The copies differ from the default only in name, thumbnail and createTime, so the list
        // order can only come from createTime: 2000 sorts before 1000, giving New, Old.
        ThemeDataBaseManager.addTheme(Constant.defaultTheme.copy(name = "Old", thumbNail = "/old.png", createTime = 1000))
        ThemeDataBaseManager.addTheme(Constant.defaultTheme.copy(name = "New", thumbNail = "/new.png", createTime = 2000))
    }

    /**
     * The default tab "ll_keyboard" shows saved keyboards; "ll_flower" is passed for the flower
     * list.
     */
    private fun openMyCreation(tab: String = "ll_keyboard") {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartTour.idle()
        StartTour.click(main, "ll_my_creation")
        StartTour.click(main, tab)
    }

    /**
     * getIdentifier resolves a view id name at run time. It returns 0 for an unknown name, so
     * findViewById gives null and the caller fails on first use.
     */
    private fun list(id: String) = main.findViewById<RecyclerView>(main.resources.getIdentifier(id, "id", main.packageName))
    private fun row(id: String, position: Int): View {
        // Scrolling and then idling lets the RecyclerView lay out and bind that position. Without
        // it, findViewHolderForAdapterPosition returns null for an off-screen row and the !!
        // throws.
        list(id).scrollToPosition(position)
        StartTour.idle()
        return list(id).findViewHolderForAdapterPosition(position)!!.itemView
    }
    /**
     * Binds every position in turn and reads its name. With two items this yields [name at 0, name
     * at 1].
     */
    private fun names() = (0 until list("rcv_theme_created").adapter!!.itemCount)
        .map { row("rcv_theme_created", it).findViewById<TextView>(R.id.tv_theme_name).text.toString() }

    /** A tap on the row's menu and then on one of its items. */
    private fun menu(position: Int, item: Int) {
        row("rcv_theme_created", position).findViewById<View>(R.id.iv_menu).performClick()
        // The item is looked up in the latest popup window the app showed, so the click above must
        // have opened the row's menu.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        StartTour.idle()
    }

    /**
     * Returns the dialog created last; callers use it right after a menu action opens a rename or
     * delete dialog.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Polls done, running the main looper between checks, until it holds. The assertion fails the
     * test once 10 seconds have passed. It is needed where results are posted from image loading
     * or database work on other threads.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            StartTour.idle()
        }
    }

    @Test
    fun savedKeyboardsAreListedNewestFirstWithoutTheSample() {
        openMyCreation()
        assertEquals(listOf("New", "Old"), names())
    }

    @Test
    fun aReusedRowShowsOnlyTheThumbnailOfItsNewKeyboard() {
        openMyCreation()
        val rows = list("rcv_theme_created")
        val adapter = rows.adapter as MyKeyBoardAdapter
        // Position 1 is "Old". Its thumbnail is pointed at an image file in the project, so
        // loading that row's picture can finish, while "New" keeps the path "/new.png".
        adapter.items[1].thumbNail = File("stubs/catalogue/data/app/ASA133KeyboardFont/Themes/candy/thumb.png").absolutePath
        // Two holders are made by hand so the test decides which position each one is bound to.
        val reused = adapter.onCreateViewHolder(rows, 0) as MyKeyBoardAdapter.MyKeyBoardViewHolder
        val other = adapter.onCreateViewHolder(rows, 0) as MyKeyBoardAdapter.MyKeyBoardViewHolder
        adapter.onBindViewHolder(reused, 1)
        adapter.onBindViewHolder(reused, 0)                          // scrolled on before that row's picture came
        adapter.onBindViewHolder(other, 1)
        // Once the other holder, also bound to position 1, has hidden its loading view, the
        // picture for position 1 has arrived. The reused holder, now bound to position 0, must not
        // have received that picture.
        waitFor { other.binding.loadingView.visibility == View.GONE }
        assertEquals(View.VISIBLE, reused.binding.loadingView.visibility)
        assertNull(reused.binding.ivThumbnail.drawable)
    }

    @Test
    fun setASavedKeyboardAsTheThemeEndsOnSuccess() {
        openMyCreation()
        // Position 1 is "Old".
        row("rcv_theme_created", 1).findViewById<View>(R.id.btn_set_theme).performClick()
        StartTour.idle()
        assertTrue(SharePrefUtils.getBoolean(app, "IS_THEME_CREATED"))
        // The theme now in use is stored as JSON under CREATE_THEME_ID.
        val current = Gson().fromJson(SharePrefUtils.getString(app, "CREATE_THEME_ID"), ThemeCreatedModel::class.java)
        assertEquals("Old", current.name)
        // UPDATE_THEME is the action that the keyboard service tests broadcast to make the
        // keyboard reload its theme.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "UPDATE_THEME" })
        val success = StartTour.next()
        assertTrue(success is SuccessActivity)
        assertTrue(StartTour.texts(success.window.decorView).contains(app.getString(R.string.you_have_successfully_set_the_keyboard_theme)))
        // the list marks it as the current theme
        assertEquals(View.VISIBLE, row("rcv_theme_created", 1).findViewById<View>(R.id.iv_theme_selected).visibility)
    }

    @Test
    fun editOpensTheCreatorOnTheSavedKeyboard() {
        openMyCreation()
        menu(0, R.id.ll_edit)
        // The editor is started for a result from the main activity, so the intent is read from
        // the activity's shadow rather than the application's.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CreateThemeActivity::class.java.name, intent.component!!.className)
        StartTour.open(intent)
        assertEquals("New", CreateThemeActivity.currentTheme?.name)
        // Matching ids show that the creator works on the stored row itself, not on a new theme
        // with the same name.
        assertEquals(ThemeDataBaseManager.getThemeByName("New")!!.id, CreateThemeActivity.currentTheme?.id)
    }

    @Test
    fun renameFromTheMenuStoresAndShowsTheNewName() {
        openMyCreation()
        menu(1, R.id.ll_rename)
        dialog().findViewById<TextView>(R.id.edt_name).text = "Mine"
        dialog().findViewById<View>(R.id.tv_okay).performClick()
        StartTour.idle()
        // The renamed "Old" keeps its place after "New" in the list.
        assertEquals(listOf("New", "Mine"), names())
        // The database also holds the sample that the list hides.
        assertEquals(listOf(Constant.defaultTheme.name, "New", "Mine"), ThemeDataBaseManager.getAllTheme().map { it.name })
    }

    @Test
    fun deleteFromTheMenuRemovesTheKeyboard() {
        openMyCreation()
        menu(0, R.id.ll_delete)
        dialog().findViewById<View>(R.id.tv_delete).performClick()
        StartTour.idle()
        assertEquals(listOf("Old"), names())
        assertEquals(listOf(Constant.defaultTheme.name, "Old"), ThemeDataBaseManager.getAllTheme().map { it.name })
    }

    @Test
    fun theFlowersListShowsASavedFlowerOpensSharesRenamesAndDeletesIt() {
        // One byte is enough for the picture file to exist; its folder is created first.
        val picture = File(app.filesDir, "Flower_Language/Rosie_1.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }
        val dao = FlowerDataBase.getInstance(app).myFlowerDao()
        dao.addMyFlower(MyFlowerModel(title = "Rosie_1", path = picture.path))
        openMyCreation("ll_flower")
        val title = { row("rcv_my_flower", 0).findViewById<TextView>(R.id.tv_title).text.toString() }
        // The flower list fills after a background load, so the test waits for the row before
        // reading it.
        waitFor { list("rcv_my_flower").adapter!!.itemCount == 1 }
        assertEquals("Rosie_1", title())

        row("rcv_my_flower", 0).performClick()
        StartTour.idle()
        val result = shadowOf(app).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        // The picture's path reaches ResultActivity inside the bundle stored under "data_bundle".
        assertEquals(picture.path, result.getBundleExtra("data_bundle")!!.getString("result.path.file.result.activity"))

        // Opens the row's more menu and taps one of its items, the same way menu does for
        // keyboards.
        fun more(item: Int) {
            row("rcv_my_flower", 0).findViewById<View>(R.id.iv_more).performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
            StartTour.idle()
        }
        more(R.id.ll_share)
        // Sharing starts a chooser. The shared intent is the chooser's EXTRA_INTENT, and its
        // stream must be a content URI, not a file path.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)

        more(R.id.ll_rename)
        dialog().findViewById<TextView>(R.id.edt_name).text = "For mum"
        dialog().findViewById<View>(R.id.tv_okay).performClick()
        // The rename is stored off the main thread, so the test polls until the row shows the new
        // title.
        waitFor { title() == "For mum" }
        assertEquals(listOf("For mum"), dao.getAllMyFlower().map { it.title })

        more(R.id.ll_delete)
        dialog().findViewById<View>(R.id.tv_delete).performClick()
        // The empty-state view appears once the last flower is gone.
        waitFor { main.findViewById<View>(R.id.iv_empty).visibility == View.VISIBLE }
        assertTrue(dao.getAllMyFlower().isEmpty())
    }
}
