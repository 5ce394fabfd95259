/*
 * Receives Android activity lifecycle callbacks once registered with an Application. It logs each
 * event through Logger2 with the activity's simple class name, then forwards every event except
 * the instance-state save to the matching ActivityTracker method, in the order the platform
 * delivers them.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import tq.Logger2

/**
 * Keeps no state beyond the log tag, so each callback's effect depends only on the activity passed
 * in and on ActivityTracker.
 */
class GlobalLifecycleObserver : Application.ActivityLifecycleCallbacks {

    /**
     * Prefixed to every log message so these lines can be filtered together.
     */
    private val tag = "Core_GlobalActivityLifecycleObserver"

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger2.print { "$tag onActivityCreated(): ${activity.javaClass.simpleName}" }
        ActivityTracker.onActivityCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger2.print { "$tag onActivityDestroyed(): ${activity.javaClass.simpleName}" }
        ActivityTracker.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Logger2.print { "$tag onActivityPaused(): ${activity.javaClass.simpleName}" }
        ActivityTracker.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        Logger2.print { "$tag onActivityResumed(): ${activity.javaClass.simpleName}" }
        ActivityTracker.onActivityResumed(activity)
    }

    /**
     * Only logged: ActivityTracker is not told about state saves, and outState is left unchanged.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger2.print { "$tag onActivitySaveInstanceState(): ${activity.javaClass.simpleName}" }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger2.print { "$tag onActivityStarted(): ${activity.javaClass.simpleName}" }
        ActivityTracker.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        Logger2.print { "$tag onActivityStopped(): ${activity.javaClass.simpleName}" }
        ActivityTracker.onActivityStopped(activity)
    }
}
