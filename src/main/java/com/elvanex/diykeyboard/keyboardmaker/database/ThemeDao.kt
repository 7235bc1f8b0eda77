/*
 * Room queries on saved themes, listing them newest first by createTime.
 */
package com.elvanex.diykeyboard.keyboardmaker.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel

@Dao
interface ThemeDao {
    /**
     * IN with one bound string acts as an equality test, so this returns the themes with exactly
     * that name, or an empty list if there are none.
     */
    @Query("SELECT * FROM ThemeCreatedModel WHERE name IN (:data)")
    fun hasData(data: String): MutableList<ThemeCreatedModel>

    @Query("SELECT * FROM ThemeCreatedModel ORDER BY createTime DESC")
    fun getAllTheme(): MutableList<ThemeCreatedModel>

    /**
     * Returns null when no theme has that name.
     */
    @Query("SELECT * FROM ThemeCreatedModel WHERE name IN (:name)")
    fun getThemeByName(name: String): ThemeCreatedModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addTheme(data: ThemeCreatedModel)

    @Update
    fun editTheme(data: ThemeCreatedModel)

    @Delete
    fun deleteTheme(data: ThemeCreatedModel)

}
