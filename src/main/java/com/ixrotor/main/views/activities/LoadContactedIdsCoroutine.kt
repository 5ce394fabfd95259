/*
 * Suspending shortcut that only calls loadAllContactedPropertiesIds on the activity.
 */
package com.ixrotor.main.views.activities

internal suspend fun UserActivityLogActivity.loadContactedIdsCoroutine() {
    loadAllContactedPropertiesIds()
}
