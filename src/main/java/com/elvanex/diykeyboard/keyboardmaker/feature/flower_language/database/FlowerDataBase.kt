/*
 * Builds one Room database over the my_flower table and hands out its DAO. Callers reach it only
 * through getInstance, which builds it once and then reuses it.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        MyFlowerModel::class
    ],
    version = 1,
    exportSchema = false,
    autoMigrations = []
)
abstract class FlowerDataBase : RoomDatabase() {
    abstract fun myFlowerDao(): MyFlowerDao

    companion object {
        private const val DB_NAME = "my_flower.db"

        @Volatile
        private var instance: FlowerDataBase? = null
        /**
         * Double-checked locking: the read outside the lock handles the usual case, and the second
         * check inside stops two threads from each building a database.
         */
        fun getInstance(context: Context): FlowerDataBase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): FlowerDataBase {
            // The application context keeps the singleton from holding an activity.
            return Room.databaseBuilder(
                context.applicationContext,
                FlowerDataBase::class.java,
                DB_NAME
            ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
        }
    }
}
