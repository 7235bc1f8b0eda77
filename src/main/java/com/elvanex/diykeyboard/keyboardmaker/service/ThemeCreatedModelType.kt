/*
 * Gson type token that carries the ThemeCreatedModel type for deserialisation.
 */
package com.elvanex.diykeyboard.keyboardmaker.service

import com.google.gson.reflect.TypeToken
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel

class ThemeCreatedModelType internal constructor() : TypeToken<ThemeCreatedModel>()
