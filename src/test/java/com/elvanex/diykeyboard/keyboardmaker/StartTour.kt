/*
 * Drives the app through Robolectric one screen at a time. open builds and resumes an activity
 * from an intent, and next opens whatever activity the previous screen started. click taps a view
 * found by its resource name, and idle runs the main looper for two seconds so posted work and
 * delays finish. run chains these from the launcher to home.
 */
package com.elvanex.diykeyboard.keyboardmaker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's start as a person goes through it: the launcher activity, a language, the intro, the permission screen, home. */
object StartTour {
    private val app get() = RuntimeEnvironment.getApplication()

    fun run(onScreen: (Activity) -> Unit): Activity {
        var screen = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        onScreen(screen)
        screen = next()                                             // the splash goes on by itself
        onScreen(screen)
        // Position 0 exists only once the list has laid out its rows; the holder's item view gets
        // the tap.
        click(screen, "recyclerView") { (it as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView }
        click(screen, "iv_done")
        screen = next()
        onScreen(screen)
        // Each tap may only turn an intro page, so it repeats until an activity start is queued.
        while (shadowOf(app).peekNextStartedActivity() == null) click(screen, "btn_start")
        screen = next()
        onScreen(screen)
        // Continue leaves without the keyboard being enabled.
        click(screen, "tv_continue")
        screen = next()
        onScreen(screen)
        return screen
    }

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    fun next(): Activity {
        idle()
        // nextStartedActivity removes the intent from the queue; open then fails with
        // NullPointerException if nothing was started.
        return open(shadowOf(app).nextStartedActivity)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    fun click(activity: Activity, id: String, pick: (View) -> View = { it }) {
        val view = activity.findViewById<View>(activity.resources.getIdentifier(id, "id", activity.packageName))
        pick(view).performClick()
        idle()
    }

    /** The texts a person sees on the screen. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // TextView is tested before ViewGroup; invisible or gone subtrees and blank texts are
        // dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
