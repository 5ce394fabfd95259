/*
 * Wraps Play Core's AppUpdateManager to offer in-app updates and follow their install progress.
 * updateIfRequired fetches update info asynchronously. When an update is available, it starts the
 * immediate flow, or starts the flexible flow at most once a day using a timestamp kept in
 * PreferenceHandler. When a developer-triggered update is already running, it resumes the
 * immediate flow. A single install-state listener, guarded by a flag, completes a downloaded
 * update, then logs completion and unregisters itself on the installing status so it can be
 * registered again later.
 */
package com.ixrotor.main.managers

import android.app.Activity
import android.content.Context
import android.util.Log
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.common.preference.PreferenceHandler
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallState

class InAppUpdateManager constructor(
    context: Context,
    val firebaseEventsRepository: AnalyticsEventLogger,
    val preferenceHandler: PreferenceHandler
) {

    companion object {
        var IN_APP_UPDATE_IMMEDIATE_REQUEST_CODE = 731
        var IN_APP_UPDATE_FLEXIBLE_REQUEST_CODE = 732
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day, which fits in an Int.
         */
        var SHOW_FLEXIBLE_AFTER_DAYS_MILLIS = 24 * 60 * 60 * 1000
    }


    /**
     * Keeps the listener from being registered twice; it is cleared when the listener unregisters
     * itself.
     */
    private var installStateListenerRegistered = false
    /**
     * The listener refers to appUpdateManager, which is declared later, but only inside
     * onStateUpdate, and that runs after init has set the manager.
     */
    private val installStateUpdatedListener = object : com.google.android.play.core.install.InstallStateUpdatedListener {

        override fun onStateUpdate(state: InstallState) {
            when (state.installStatus()) {
                // downloaded
                11 -> {
                    installIfDownloaded()
                }
                // installing
                3 -> {
                    firebaseEventsRepository.logInAppUpdateCompletedEvent()
                    // Unregisters the same object that registerInstallStateListener added, so the
                    // registration flag and the manager stay in step.
                    appUpdateManager.unregisterListener(this)
                    installStateListenerRegistered = false
                }

            }
        }
    }
    private lateinit var appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager

    init {
        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context)
    }

    /**
     * Returns true only if launching the flow did not throw; callers log analytics events or save
     * timestamps only on true. The request code lets the activity's result callback tell the
     * immediate flow from the flexible one.
     */
    private fun startUpdate(
        appUpdateInfo: com.google.android.play.core.appupdate.AppUpdateInfo,
        appUpdateType: Int,
        activity: Activity,
        requestCode: Int
    ): Boolean {
        // Failures to launch the update flow are logged, and false is returned.
        return try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, appUpdateType, activity, requestCode
            )
            true
        } catch (e: Exception) {
            Log.d("inAppUpdate", "exception: ${e.message}")
            false
        }

    }

    /**
     * Called from the listener on the downloaded status; it is public, so callers can also finish
     * a download themselves.
     */
    fun installIfDownloaded() {
        Log.d("inAppUpdate", "installing")
        appUpdateManager.completeUpdate()
    }

    /**
     * Calling this repeatedly has no further effect until the listener has unregistered itself.
     */
    fun registerInstallStateListener() {
        if (!installStateListenerRegistered) {
            appUpdateManager.registerListener(installStateUpdatedListener)
            installStateListenerRegistered = true
        }
    }

    fun updateIfRequired(
        activity: Activity,
        appUpdateType: Int
    ) {

        //CHECK IF ANY UPDATE IS AVAILABLE

        val appUpdateInfoTask: Task<com.google.android.play.core.appupdate.AppUpdateInfo> = appUpdateManager.getAppUpdateInfo()
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            // 2: update available
            if (appUpdateInfo.updateAvailability() == 2) {
                // A stored value of 0 means no flexible prompt has been recorded, so one is
                // allowed. If the last prompt was 12 hours ago, 43,200,000 < 86,400,000 and the
                // flexible flow is skipped.
                val flexibleUpdateRequired =
                    if (preferenceHandler.lastUpdateCheck == 0L)
                        true
                    else (System.currentTimeMillis() - preferenceHandler.lastUpdateCheck) >= SHOW_FLEXIBLE_AFTER_DAYS_MILLIS

                Log.d("inAppUpdate", "checking update - available")
                // 1: immediate, 0: flexible
                if (appUpdateType == 1) {
                    Log.d("inAppUpdate", "immediate")
                    if (startUpdate(appUpdateInfo, appUpdateType, activity, IN_APP_UPDATE_IMMEDIATE_REQUEST_CODE)) {
                        firebaseEventsRepository.logOpenInAppUpdateImmediateEvent()
                    }
                } else if (appUpdateType == 0 && flexibleUpdateRequired) {
                    Log.d("inAppUpdate", "flexible")
                    if (startUpdate(appUpdateInfo, appUpdateType, activity, IN_APP_UPDATE_FLEXIBLE_REQUEST_CODE)) {
                        firebaseEventsRepository.logOpenInAppUpdateFlexibleEvent()
                        // The time is saved only after a successful flexible launch, so a failed
                        // launch is tried again on the next call. Immediate launches never move
                        // this timestamp.
                        preferenceHandler.lastUpdateCheck = System.currentTimeMillis()
                    }
                }
            // 3: developer triggered update in progress
            } else if (appUpdateInfo.updateAvailability() == 3) {
                // For an update already in progress, the immediate flow is resumed only when the
                // caller asks for the immediate type.
                if (appUpdateType == 1) {
                    Log.d("inAppUpdate", "completing on developer triggered")
                    // The result is ignored here, so no analytics event is logged when an
                    // in-progress update is resumed.
                    startUpdate(appUpdateInfo, appUpdateType, activity, IN_APP_UPDATE_IMMEDIATE_REQUEST_CODE)
                }
            }
        }

    }

}
