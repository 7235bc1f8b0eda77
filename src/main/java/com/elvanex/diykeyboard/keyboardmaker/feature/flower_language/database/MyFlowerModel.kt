/*
 * One saved row of my_flower holding a title and a path; the default id of 0 lets Room generate
 * the key on insert.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "my_flower")
data class MyFlowerModel(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "title") var title: String? = "",
    @ColumnInfo(name = "path") var path: String? = ""
)
