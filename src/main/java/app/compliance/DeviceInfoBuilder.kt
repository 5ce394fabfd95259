/*
 * Assembles a DeviceInfo from the install tracker's new-or-returning verdict, the app version name
 * and code, and the push token reached through this instance's push component.
 * CoreFacade.getDeviceInfoJson creates one builder per call and serializes the result.
 */
package app.compliance

import android.content.Context
import app.config.model.DeviceInfo
import app.config.model.InstallType
import app.config.model.SdkInstance
import app.feature.FeatureHandler
import app.utils.getAppVersionCode
import app.utils.getAppVersionName

internal class DeviceInfoBuilder(private val sdkInstance: SdkInstance) {
    fun buildDeviceInfo(context: Context): DeviceInfo {
        val installType = getInstallType(context)
        val appVersionName = getAppVersionName()
        val appVersionCode = getAppVersionCode()
        val pushHandler = SdkComponents.getPushComponent(context, sdkInstance)
        // The safe calls make the token null when there is no push state or no listener, and
        // DeviceInfo then receives null.
        val pushToken = pushHandler.getPushState()?.pushListener?.getPushToken()
        return DeviceInfo(installType, appVersionName, appVersionCode, pushToken)
    }
    fun getInstallType(context: Context): InstallType {
        val tracker = FeatureHandler.getInstallTracker()
        // Anything the tracker does not report as a new install counts as RETURNING.
        return if (tracker.isNewInstall(context)) InstallType.NEW
        else InstallType.RETURNING
    }
}
