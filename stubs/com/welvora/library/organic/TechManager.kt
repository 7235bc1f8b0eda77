// Stand-in for the maker's ads library (com.welvora.library), which can't be had: no user is a tech user.
package com.welvora.library.organic

import android.content.Context

class TechManager private constructor() {

    fun isTech(context: Context): Boolean = false

    companion object {
        private val instance = TechManager()

        fun getInstance(): TechManager = instance
    }
}
