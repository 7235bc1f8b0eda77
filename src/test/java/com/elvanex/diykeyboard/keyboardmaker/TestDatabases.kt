package com.elvanex.diykeyboard.keyboardmaker

import androidx.room.RoomDatabase
import com.elvanex.diykeyboard.keyboardmaker.database.KeyDataBase
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.FlowerDataBase

/** The app keeps its databases in statics; each test starts with none open (its data folder is new). */
fun resetDatabases() {
    // Field names differ per class. A renamed field makes getDeclaredField throw
    // NoSuchFieldException.
    for ((owner, field) in listOf(KeyDataBase::class.java to "dataBase", FlowerDataBase::class.java to "instance")) {
        owner.getDeclaredField(field).apply {
            isAccessible = true
            (get(null) as RoomDatabase?)?.close()
            set(null, null)
        }
    }
}
