package inapp.state

import android.content.Context
import app.nortavan.NortaVanEventHelper
import com.moengage.inapp.internal.createDisplayJob
import com.moengage.inapp.internal.createSyncJob
import config.FeatureCheck
import inapp.InAppInstanceCache
import app.config.model.SdkInstance
import userstate.AppModule
import userstate.EventConstants
import userstate.NotificationEvent

/**
 * Observer class for user-state events.
 */
internal class InAppUserStateObserver(private val context: Context, private val sdkInstance: SdkInstance) :
    EventConstants {

    private val tag = "InApp_9.1.0_InAppUserStateObserver"

    /**
     * Handles state changes for the InApp SDK.
     *
     * Processes the provided [NotificationEvent] to determine if any action is required based on the event type.
     * It logs the received event and performs actions such as logging out, updating user identity, or processing
     * session changes.
     *
     * @param data The [NotificationEvent] containing the state change information.
     */
    override fun onStateChange(data: NotificationEvent) {
        sdkInstance.logger.log { "$tag onStateChange(): data: $data" }
        // Only the states below are acted on; every other state falls through to the else branch
        // and is ignored.
        when (data.state) {
            AppModule.LOGOUT_STARTED -> {
                InAppInstanceCache.getInAppManager(sdkInstance).onLogoutStarted(context)
            }

            AppModule.LOGOUT_COMPLETED -> {
                InAppInstanceCache.getInAppManager(sdkInstance).onLogoutComplete(context, data)
            }

            // Setting, replacing or updating the user's identity all go through the same handler,
            // so they share one path.
            AppModule.USER_IDENTITY_SET, AppModule.USER_UNIQUE_ID_SET, AppModule.USER_IDENTITY_UPDATED -> {
                InAppInstanceCache.getInAppManager(sdkInstance).onUserIdentityChanged(context, data)
            }

            AppModule.SESSION_CHANGED -> {
                showInAppOnSessionChangeIfRequired(
                    context,
                    data
                )
            }

            else -> Unit
        }
    }

    /**
     * Submits the sync and display jobs when [FeatureCheck] is enabled, otherwise lets the InApp manager
     * handle the session change.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun showInAppOnSessionChangeIfRequired(context: Context, data: NotificationEvent) {
        // Every failure in this method is caught and logged, so a broken session-change step never
        // reaches the caller of onStateChange.
        try {
            sdkInstance.logger.log { "$tag showInAppOnSessionChangeIfRequired(): data: $data" }
            sdkInstance.logger.log { "$tag showInAppOnSessionChangeIfRequired(): data: ${InAppInstanceCache.getInAppManager(sdkInstance).getSessionState()}" }
            // When the check is on, stored campaigns are handed to delivery before the jobs are
            // queued, so display work starts from what is already known locally.
            if (FeatureCheck.isEnabled()) {
                InAppInstanceCache.getDeliveryManager(sdkInstance)
                    .processCampaigns(InAppInstanceCache.getMetaSyncHandler(sdkInstance).getCampaigns())
                // The sync job is submitted before the display job, so the task handler receives
                // them in that order.
                sdkInstance.taskHandler.submit(
                    createSyncJob(context, sdkInstance)
                )
                sdkInstance.taskHandler.submit(
                    createDisplayJob(context, sdkInstance)
                )
            } else {
                // The pending flag is set before onSessionChanged runs, so the manager already
                // sees a pending session change while it handles this one.
                InAppInstanceCache.getInAppManager(sdkInstance).setSessionChangePending(true)
                NortaVanEventHelper.trackSessionChangedEvent(sdkInstance)
                InAppInstanceCache.getInAppManager(sdkInstance).onSessionChanged(context)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag showInAppOnSessionChangeIfRequired(): " }
        }
    }
}
