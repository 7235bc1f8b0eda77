/*
 * Gson model for one remote-update entry; each field has a default, and only name and apply are
 * read when storing flags.
 */
package com.elvanex.diykeyboard.keyboardmaker.remote_update

import com.google.gson.annotations.SerializedName

data class Request(
    @SerializedName("name") var name: String = "",
    @SerializedName("desc") var desc: String = "",
    @SerializedName("date") var date: String = "",
    @SerializedName("apply") var apply: Boolean = false
)
