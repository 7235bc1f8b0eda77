/*
 * Application whose companion holds one process-wide map from string keys to lists.
 */
package com.elvanex.diykeyboard.keyboardmaker

import android.app.Application

class BaseApplication : Application() {
    companion object {
        val hashMapDataEdit: HashMap<String, List<Any>> = HashMap()
    }
}
