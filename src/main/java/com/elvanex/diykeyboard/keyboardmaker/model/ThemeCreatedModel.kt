/*
 * Bundles a created theme's name, thumbnail, creation time and nested key, background and space
 * models into one serializable record.
 */
package com.elvanex.diykeyboard.keyboardmaker.model

import java.io.Serializable

/**
 * Java serialization needs each non-null nested model to be Serializable too, as SpaceModel is.
 */
data class ThemeCreatedModel(
    var id : Int = 0,
    var name: String? = "",
    var thumbNail: String? = "",
    var createTime: Long? = 0,
    var key: KeyModel? = null,
    var backGround: KeyBackgroundModel? = null,
    var keyFont: String? = null,
    var space: SpaceModel? = null,
    var keyAnimation: String? = null,
    var keySound: String? = null,
) : Serializable
