/*
 * Queues a background task on the instance's task handler when start() is called, and that task
 * runs fetchDeviceId. An exception from submitting the task, or from the task body, is caught and
 * logged at level 1 under this class's tag rather than thrown to the caller.
 */
package app.compliance

import android.content.Context
import app.config.model.SdkInstance
import app.task.SdkTask

internal class DeviceIdHandler(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {
    private val tag: String = "Core_MoEngageDeviceIdHandler"
    private fun requestDeviceId() {
        sdkInstance.logger.log {
            "$tag getDeviceId(): will get the device id."
        }
        try {
            sdkInstance.getTaskHandler().submit(SdkTask("TAG_GET_DEVICE_ID", true) {
                fetchDeviceId()
            })
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag getCurrentUserId(): "
            }
        }
    }
    private fun fetchDeviceId() {
        try {
            // No further work is done by this task.
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag getCurrentUserId(): "
            }
        }
    }
    fun start() {
        requestDeviceId()
    }
}
