// Stand-in for the maker's app-open ads manager (com.welvora.library), which can't be had. No app-open
// ad is loaded; what it keeps is the library's duty on resume: when the app comes back to the
// foreground on an activity whose class is not disabled, it opens the welcome-back screen.
package com.welvora.library.ads.app_open_ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.welvora.library.ads.callback.AppOpenCallback

class AppOpenManager : Application.ActivityLifecycleCallbacks {
    private val disabledActivities = HashSet<Class<*>>()
    private var welcomeBackActivity: Class<*>? = null
    private var application: Application? = null
    private var startedActivities = 0
    private var isInBackground = false

    fun disableAppResumeWithActivity(activityClass: Class<*>) {
        disabledActivities.add(activityClass)
    }

    fun enableAppResumeWithActivity(activityClass: Class<*>) {
        disabledActivities.remove(activityClass)
    }

    fun loadAd(activity: Activity, listId: ArrayList<String>, callback: AppOpenCallback, remoteKey: String) {}

    fun showAdIfAvailableWelcomeBack(activity: Activity, listId: ArrayList<String>, callback: AppOpenCallback, remoteKey: String) =
        callback.onNextAction()

    internal fun initWelcomeBack(application: Application, activityClass: Class<*>) {
        welcomeBackActivity = activityClass
        if (this.application === application) return
        this.application?.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
        this.application = application
        startedActivities = 0
        isInBackground = false
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities != 1 || !isInBackground) return
        isInBackground = false
        val welcomeBack = welcomeBackActivity ?: return
        if (activity.javaClass !in disabledActivities) {
            activity.startActivity(Intent(activity, welcomeBack))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
        if (startedActivities == 0 && !activity.isChangingConfigurations) isInBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = AppOpenManager()

        fun getInstance(): AppOpenManager = instance
    }
}
