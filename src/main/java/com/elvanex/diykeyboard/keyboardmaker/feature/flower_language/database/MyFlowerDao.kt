/*
 * Room access to my_flower: two reads return every row newest id first, one as a list and one as a
 * Flow, alongside insert, update and delete.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface MyFlowerDao {

    @Query("SELECT * FROM my_flower ORDER BY id DESC")
    fun getAllMyFlower(): MutableList<MyFlowerModel>
    @Query("SELECT * FROM my_flower ORDER BY id DESC")
    fun getAllMyFlowerFlow(): Flow<List<MyFlowerModel>>

    /**
     * With REPLACE, inserting a row whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMyFlower(data: MyFlowerModel)

    @Update
    fun editMyFlower(data: MyFlowerModel)

    @Delete
    fun deleteMyFlower(data: MyFlowerModel)
}
