/*
 * Routes theme reads and writes to the ThemeDao of KeyDataBase. initDatabase must run first: every
 * other call touches the lateinit dao and throws UninitializedPropertyAccessException before it.
 */
package com.elvanex.diykeyboard.keyboardmaker.utils

import android.content.Context
import com.elvanex.diykeyboard.keyboardmaker.database.KeyDataBase
import com.elvanex.diykeyboard.keyboardmaker.database.ThemeDao
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel

object ThemeDataBaseManager {
    private lateinit var themeDao: ThemeDao

    fun initDatabase(context: Context) {
        themeDao = KeyDataBase.createDataBase(context).themeDao()
    }

    /**
     * A null name is looked up as an empty string; any matching row makes the result true.
     */
    fun dataExists(data: ThemeCreatedModel): Boolean = themeDao.hasData(data.name.orEmpty()).isNotEmpty()

    fun addTheme(data: ThemeCreatedModel) = themeDao.addTheme(data)

    fun editTheme(data: ThemeCreatedModel) = themeDao.editTheme(data)

    fun deleteTheme(data: ThemeCreatedModel) = themeDao.deleteTheme(data)

    fun getAllTheme(): List<ThemeCreatedModel> = themeDao.getAllTheme()

    fun getThemeByName(name: String): ThemeCreatedModel? = themeDao.getThemeByName(name)
}
