/*
 * Tracks open activities in a plain list and starts new screens from the most recently added one.
 */
package app.util2

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The open activities, oldest first. BaseActivity adds each one in onCreate and removes it in
 * onDestroy; screens are started from the one on top.
 */
object ActivityStack {
    @JvmField
    val activities = ArrayList<Activity>()

    @JvmStatic
    fun getTopActivity(): Activity? = activities.lastOrNull()

    @JvmStatic
    fun startActivity(cls: Class<*>) = startActivityWithExtras(cls, null)

    @JvmStatic
    fun startActivityWithExtras(cls: Class<*>, extras: Bundle?) {
        // With no activity in the list, nothing starts and no error is raised.
        val top = getTopActivity() ?: return
        // The intent is built from an activity context, so no new-task flag is needed to start it.
        val intent = Intent(top, cls)
        if (extras != null) intent.putExtras(extras)
        top.startActivity(intent)
    }
}
