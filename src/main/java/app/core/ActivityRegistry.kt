// Keeps the app's live activities in start order so callers can finish parts of the stack.
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityRegistry : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()
    private var registered = false

    // Called once with the first activity; later activities are tracked through the callbacks.
    fun register(activity: Activity) {
        if (!registered) {
            registered = true
            activity.application.registerActivityLifecycleCallbacks(this)
        }
        if (activity !in activities) activities.add(activity)
    }

    fun clear() {
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    // Finishes every activity started after the given one.
    fun clearStackTo(activity: Activity) {
        val index = activities.indexOf(activity)
        if (index < 0) return
        activities.subList(index + 1, activities.size).toList().forEach { it.finish() }
    }

    fun finishOthers(activity: Activity) {
        activities.filter { it !== activity }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !in activities) activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
