/*
 * Room database holding the saved themes, using the converters above for their JSON-encoded parts.
 */
package com.elvanex.diykeyboard.keyboardmaker.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel

@Database(entities = [ThemeCreatedModel::class], version = 1)
@TypeConverters(Converter::class)
abstract class KeyDataBase : RoomDatabase() {

    abstract fun themeDao(): ThemeDao

    companion object {
        private var dataBase: KeyDataBase? = null
        fun createDataBase(context: Context): KeyDataBase {
            val base = dataBase
            if (base == null) {
                synchronized(this) {
                    // The database is built from the application context, so the cached instance
                    // holds no activity. Main-thread queries are allowed, and a version change
                    // wipes the data instead of migrating it.
                    dataBase = Room.databaseBuilder(
                        context.applicationContext, KeyDataBase::class.java, "KeyDataBase"
                    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
                    return dataBase!!
                }
            }
            return base
        }
    }
}
