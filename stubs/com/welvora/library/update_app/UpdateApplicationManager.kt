// Stand-in for the maker's in-app update helper (com.welvora.library), which can't be had: there is no
// Play Store here, so the version check fails at once and the listener hears requestUpdateFail().
package com.welvora.library.update_app

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager

class UpdateApplicationManager private constructor() {

    interface IonUpdateApplication {
        fun onUpdateApplicationSuccess()
        fun onUpdateApplicationFail()
        fun onMustNotUpdateApplication()
        fun requestUpdateFail()
    }

    private var listener: IonUpdateApplication? = null

    fun init(activity: Activity, listener: IonUpdateApplication) {
        this.listener = listener
    }

    fun setUseFlexibleUpdate() {}

    fun checkVersionPlayStore(
        activity: Activity, isShowDialog: Boolean, isForceUpdate: Boolean,
        title: String, message: String, positive: String, negative: String
    ): AppUpdateManager? {
        listener?.requestUpdateFail()
        return null
    }

    companion object {
        private val instance = UpdateApplicationManager()

        fun getInstance(): UpdateApplicationManager = instance
    }
}
