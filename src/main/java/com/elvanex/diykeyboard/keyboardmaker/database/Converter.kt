/*
 * Room type converters that store the key, key-background and space models as JSON text columns
 * using Gson. Each pair is symmetric: fromX serializes the model, and toX parses it back with a
 * TypeToken for the exact model type. A null model is stored as null, and a null column gives back
 * null, since Gson returns null for a null string.
 */
package com.elvanex.diykeyboard.keyboardmaker.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvanex.diykeyboard.keyboardmaker.model.KeyBackgroundModel
import com.elvanex.diykeyboard.keyboardmaker.model.KeyModel
import com.elvanex.diykeyboard.keyboardmaker.model.SpaceModel

class Converter {
    @TypeConverter
    fun toKey(value: String?): KeyModel? {
        val listType = object : TypeToken<KeyModel>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromKey(value: KeyModel?): String? {
        return value?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun toKeyBackground(value: String?): KeyBackgroundModel? {
        val listType = object : TypeToken<KeyBackgroundModel>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromKeyBackground(value: KeyBackgroundModel?): String? {
        return value?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun toKeySpace(value: String?): SpaceModel? {
        val listType = object : TypeToken<SpaceModel>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromKeySpace(value: SpaceModel?): String? {
        return value?.let { Gson().toJson(it) }
    }

}
