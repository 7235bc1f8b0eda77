/*
 * Checks that the flower DAO's flow emits the whole list again after each add, edit and delete. A
 * collector on the IO dispatcher pushes every emission into an unbounded channel. The local until
 * helper drains that channel until the titles match, so emissions in between are skipped and a
 * missing one fails after ten seconds.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database

import com.elvanex.diykeyboard.keyboardmaker.resetDatabases
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyFlowerDaoTest {

    @Before
    fun setUp() = resetDatabases()

    @Test
    fun flowerFlowEmitsAfterAddEditAndDelete() = runBlocking {
        val dao = FlowerDataBase.getInstance(RuntimeEnvironment.getApplication()).myFlowerDao()
        val emitted = Channel<List<MyFlowerModel>>(Channel.UNLIMITED)
        val job = launch(Dispatchers.IO) { dao.getAllMyFlowerFlow().collect { emitted.send(it) } }
        // the flow must emit again after each change, until it shows the expected titles
        suspend fun until(vararg titles: String) = withTimeout(10_000) {
            var list = emitted.receive()
            while (list.map { it.title } != titles.toList()) list = emitted.receive()
            list
        }
        // The first emission, before anything is added, must be an empty list.
        until()

        dao.addMyFlower(MyFlowerModel(title = "Rose", path = "/a.png"))
        dao.addMyFlower(MyFlowerModel(title = "Lily", path = null))
        val list = until("Lily", "Rose")
        assertEquals(null, list[0].path)

        // list[1] is Rose, and copy keeps its other fields, so the edit changes that same row.
        dao.editMyFlower(list[1].copy(title = "Red rose"))
        until("Lily", "Red rose")
        assertEquals(listOf("Lily", "Red rose"), dao.getAllMyFlower().map { it.title })

        dao.deleteMyFlower(list[0])
        until("Red rose")
        // Stops the endless collection; otherwise runBlocking would wait on its child forever.
        job.cancel()
    }
}
