/*
 * Turns SDK enable and disable requests and compliance changes into writes on a compliance
 * repository, plus notices to the status handler, the controller and Setup. Status changes go
 * through updateFeatureStatus, which either writes and notifies at once or queues that same direct
 * path on the task handler. Enable and disable first read the stored status and return early when
 * it already matches. Compliance-type changes and the opt-out and compliance flag writes are
 * always queued on the task handler.
 */
package app.compliance

import android.content.Context
import app.config.InstanceConfig
import app.config.model.ComplianceType
import app.config.model.SdkInstance
import app.config.model.SdkStatus
import app.model.SdkState
import app.setup.Setup

class ComplianceHelper(private val sdkInstance: SdkInstance) {

    private val logTag = "Core_ComplianceHelper"

    /**
     * Setup is notified before this returns, but the compliance flag write is only queued here, so
     * it lands later on the task handler.
     */
    fun updateInstanceConfig(context: Context) {
        sdkInstance.logger.log { "$logTag updateInstanceConfig() : " }
        // Listeners are told of the config change after the new config is stored.
        // Rebuilds the config with the middle value forced to false and both settings copied from
        // the stored config.
        sdkInstance.preference.storeConfig(
            InstanceConfig(
                sdkInstance.preference.instanceConfig.primarySetting,
                false,
                sdkInstance.preference.instanceConfig.secondarySetting
            )
        )
        Setup.onConfigUpdated(context, sdkInstance)
        syncComplianceStatus(context)
    }

    fun updateSdkState(context: Context, state: SdkState) {
        sdkInstance.logger.log { "$logTag updateSdkState(): $state" }

        // Both branches run on the caller's thread, because isAsyncOperation is false; any other
        // state is only logged.
        when (state) {
            SdkState.ENABLED -> enableSdk(context, false)

            SdkState.DISABLED -> disableSdk(context, false)

            else -> {}
        }
    }

    /**
     * The clear runs on the task handler, so this returns before any data is removed.
     */
    fun setComplianceType(context: Context, type: ComplianceType) {
        sdkInstance.taskHandler.execute { handleComplianceChange(context, type) }
    }

    /**
     * Queues enableOptOut, which stores the opt-out flag as true.
     */
    fun syncOptOutStatus(context: Context) {
        sdkInstance.taskHandler.execute { enableOptOut(context) }
    }

    /**
     * Queues disableOptOut, which stores the compliance flag as false.
     */
    fun syncComplianceStatus(context: Context) {
        sdkInstance.taskHandler.execute { disableOptOut(context) }
    }

    fun disableSdk(context: Context, isAsyncOperation: Boolean) {
        try {
            sdkInstance.logger.log { "$logTag disableSdk(): isAsyncOperation: $isAsyncOperation" }
            // Repeated disables stop here, so they cause no second status write, no notice and no
            // data clear.
            if (!ComplianceStorage.getRepository(context, sdkInstance).getSdkStatus().isEnabled) {
                sdkInstance.logger.log { "$logTag disableSdk(): SDK Already Disabled" }
                return
            }

            updateFeatureStatus(context, SdkStatus(false), isAsyncOperation)
            // OTHER is not GDPR, so the queued clear also resets the controller.
            setComplianceType(context, ComplianceType.OTHER)
        } catch (e1: Throwable) {
            sdkInstance.logger.log(1, e1) { "$logTag disableSdk() : " }
        }
    }

    fun enableSdk(context: Context, isAsyncOperation: Boolean) {
        try {
            sdkInstance.logger.log { "$logTag enableSdk(): isAsyncOperation: $isAsyncOperation" }
            if (ComplianceStorage.getRepository(context, sdkInstance).getSdkStatus().isEnabled) {
                sdkInstance.logger.log { "$logTag enableSdk(): SDK Already Enabled" }
                return
            }
            // onSdkEnabled runs only after the stored status is true and the handler has been
            // notified.
            updateFeatureStatus(context, SdkStatus(true), isAsyncOperation) {
                ComplianceStorage.getController(context, sdkInstance).onSdkEnabled()
            }
        } catch (e1: Throwable) {
            sdkInstance.logger.log(1, e1) { "$logTag enableSdk() : " }
        }
    }

    /**
     * Always passes false, so the queued task writes directly instead of queueing itself again.
     */
    private fun updateFeatureStatusAsync(context: Context, sdkStatus: SdkStatus) {
        updateFeatureStatus(context, sdkStatus, false)
    }

    private fun handleComplianceChange(context: Context, type: ComplianceType) {
        try {
            sdkInstance.logger.log { "$logTag clearData() : " }

            val complianceStorage = ComplianceStorage.getRepository(context, sdkInstance)
            complianceStorage.clearData(type)
            // For GDPR the data is cleared but the controller is kept; every other type also
            // resets it.
            if (type != ComplianceType.GDPR) {
                val requestsService = ComplianceStorage.getController(context, sdkInstance)
                requestsService.reset()
            }

            Setup.onDataCleared(context, sdkInstance)
        } catch (e5: Throwable) {
            sdkInstance.logger.log(1, e5) { "$logTag clearData() : " }
        }
    }

    private fun disableOptOut(context: Context) {
        // When CoreFacade reports storage or API as off, nothing is written and nothing is logged.
        if (!CoreFacade.isStorageAndApiEnabled(context, sdkInstance)) return

        ComplianceStorage.getRepository(context, sdkInstance).storeComplianceFlag(false)
    }

    private fun enableOptOut(context: Context) {
        if (!CoreFacade.isStorageAndApiEnabled(context, sdkInstance)) return

        ComplianceStorage.getRepository(context, sdkInstance).storeOptOutFlag(true)
    }

    private fun updateFeatureStatus(
        context: Context,
        state: SdkStatus,
        isAsyncOperation: Boolean,
        operation: () -> Unit = {}
    ) {
        sdkInstance.logger.log { "$logTag updateFeatureStatus(): $state, $isAsyncOperation" }
        // When async, the update and the passed operation are queued together on the task handler.
        if (isAsyncOperation) {
            // Runs the same update synchronously on the task handler, then the operation.
            sdkInstance.taskHandler.execute {
                updateFeatureStatusAsync(context, state)
                operation()
            }
        } else {
            // The order is store, notify, then run the operation; a throw skips the later steps.
            // In the queued path the throw happens inside the task, outside the caller's try.
            ComplianceStorage.getRepository(context, sdkInstance).storeSdkStatus(state)
            ComplianceStorage.getStatusHandler(context, sdkInstance).onSdkStatusChanged(state)
            operation()
        }
    }
}
