/*
 * Starts UpdateProfileObserver in a new coroutine on the given scope, so collection runs until
 * that scope is cancelled or the flow completes.
 */
package com.talrinia.pm.agency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpdateProfileLauncher(private val activity: AgencyInfoActivity) {
    fun launchIn(scope: CoroutineScope) {
        scope.launch {
            UpdateProfileObserver(activity = activity).invoke()
        }
    }
}
