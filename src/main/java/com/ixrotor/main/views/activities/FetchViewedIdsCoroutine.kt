/*
 * Suspending shortcut that only calls loadAllViewedPropertiesIds on the activity.
 */
package com.ixrotor.main.views.activities

internal suspend fun UserActivityLogActivity.fetchViewedIdsCoroutine() {
    loadAllViewedPropertiesIds()
}
