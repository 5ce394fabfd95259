/*
 * Gives one entry point into the SDK's per-instance parts. Most methods look up the device,
 * storage, event, config or push component for the given SdkInstance through SdkComponents,
 * forward the arguments and return that component's result unchanged. A few call InAppManager,
 * FeatureHandler, PushNotificationHandler, PushManager or local builders instead. The object has
 * no fields, so any shared state lives in those components, and nothing here enforces an order of
 * calls.
 */
package app.compliance

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import app.api.Attributes
import app.config.model.AttributeType
import app.config.model.DeviceAttribute
import app.config.model.RemoteConfig
import app.config.model.SdkInstance
import app.config.model.SdkState
import app.config.model.TokenType
import app.config.model.UserAttribute
import app.config.model.UserProfile2
import app.debugger.DebuggerLogConfig
import app.feature.FeatureHandler
import app.inapp.InAppManager
import app.inapp.TriggerPoint
import app.inbox.InboxEntity
import app.json.JsonConverter
import app.mapper.InboxMapper
import app.notification.PushNotificationHandler
import app.push.PushListener
import app.store.InboxStore
import app.utils.collectDeviceInfo
import app.utils.isApiEnabled
import app.utils.isSdkEnabled
import com.moengage.core.internal.push.PushManager
import org.json.JSONObject

/**
 * Every method looks its component up again on each call, so no component reference is cached
 * between calls.
 */
internal object CoreFacade {
    fun setDeviceAttribute(
        context: Context,
        attributeName: String,
        attributeValue: Any,
        sdkInstance: SdkInstance,
        trackLastSeen: Boolean = false
    ) {
        // The name and value are wrapped as a DEVICE-type attribute, and trackLastSeen, false
        // unless given, is passed through as is.
        SdkComponents.getDeviceComponent(sdkInstance).attributeHandler
            .setAttribute(
                context,
                DeviceAttribute(attributeName, attributeValue, AttributeType.DEVICE),
                trackLastSeen
            )
    }
    fun sendTriggerPoint(context: Context, sdkInstance: SdkInstance, triggerPoint: TriggerPoint) {
        InAppManager.sendTriggerPoint(context, sdkInstance, triggerPoint)
    }
    fun trackEvent(context: Context, sdkInstance: SdkInstance, eventName: String, properties: Attributes) {
        val deviceComponent = SdkComponents.getDeviceComponent(sdkInstance)
        deviceComponent.attributeHandler.trackEvent(context, eventName, properties)
    }
    fun initialise(context: Context) {
        FeatureHandler.getInstallTracker().initialise(context, false)
    }
    fun flushQueue(context: Context, sdkInstance: SdkInstance) {
        // This flushes the event component, which needs the context to be resolved, whereas
        // flushData below flushes the device component instead.
        SdkComponents.getEventComponent(context, sdkInstance).flush()
    }
    fun flushData(context: Context, sdkInstance: SdkInstance) {
        val deviceComponent = SdkComponents.getDeviceComponent(sdkInstance)
        deviceComponent.flushData(context)
    }
    fun toContentValues(context: Context, sdkInstance: SdkInstance, inboxEntity: InboxEntity): ContentValues {
        // A new InboxMapper is built from the context and instance on each call.
        return InboxMapper(context, sdkInstance).toContentValues(inboxEntity)
    }
    fun insertInboxEntity(context: Context, sdkInstance: SdkInstance, inboxEntity: InboxEntity): Long {
        // The Long produced by the storage component's insert is returned unchanged.
        return SdkComponents.getStorageComponent(context, sdkInstance).insertInboxEntity(inboxEntity)
    }
    fun getAttributes(context: Context, sdkInstance: SdkInstance): Map<String, Any> =
        SdkComponents.getStorageComponent(context, sdkInstance).getAttributes()
    fun getUserId(context: Context, sdkInstance: SdkInstance): String =
        SdkComponents.getStorageComponent(context, sdkInstance).getUserId()
    fun getSdkState(context: Context, sdkInstance: SdkInstance): SdkState =
        SdkComponents.getStorageComponent(context, sdkInstance).getSdkState()
    fun getUserDataJson(context: Context, sdkInstance: SdkInstance): JSONObject {
        val storageComponent = SdkComponents.getStorageComponent(context, sdkInstance)
        // The attributes and the profile are both read from the same storage component that then
        // builds the JSON, so all three calls act on one instance's storage.
        return storageComponent.buildUserDataJson(
            storageComponent.getUserAttributes(),
            storageComponent.getUserProfile(),
            sdkInstance
        )
    }
    fun getUserProfile(context: Context, sdkInstance: SdkInstance): UserProfile2 =
        SdkComponents.getStorageComponent(context, sdkInstance).getUserProfile()
    /**
     * The map form comes from collectDeviceInfo, while getDeviceInfoJson below takes a separate
     * path through DeviceInfoBuilder.
     */
    fun getDeviceInfoMap(context: Context, sdkInstance: SdkInstance): Map<String, Any> =
        collectDeviceInfo(context, sdkInstance)
    fun getSdkConfig(sdkInstance: SdkInstance): RemoteConfig =
        SdkComponents.getConfigComponent(sdkInstance).getRemoteConfig()
    fun getDeviceInfoJson(context: Context, sdkInstance: SdkInstance): JSONObject {
        // A fresh builder reads the install type, app version and push token, and a new
        // JsonConverter serializes the result.
        val deviceInfo = DeviceInfoBuilder(sdkInstance).buildDeviceInfo(context)
        return JsonConverter().toJson(deviceInfo)
    }
    fun getUserAttribute(context: Context, sdkInstance: SdkInstance, name: String): UserAttribute? =
        SdkComponents.getStorageComponent(context, sdkInstance).getUserAttribute(name)
    fun getDebuggerLogConfig(context: Context, sdkInstance: SdkInstance): DebuggerLogConfig =
        SdkComponents.getStorageComponent(context, sdkInstance).getDebuggerLogConfig()
    /**
     * Returns the InboxStore that FeatureHandler provides for this context and instance.
     */
    fun getInAppStore(context: Context, sdkInstance: SdkInstance): InboxStore =
        FeatureHandler.getInboxStore(context, sdkInstance)
    fun getPushToken(context: Context, sdkInstance: SdkInstance): String =
        SdkComponents.getStorageComponent(context, sdkInstance).getPushToken()
    fun isStorageAndApiEnabled(context: Context, sdkInstance: SdkInstance): Boolean {
        // Because && short-circuits, isApiEnabled is not consulted when the SDK itself is
        // disabled; if either check fails, the result is false and one log line is written.
        val isEnabled =
            isSdkEnabled(sdkInstance) && isApiEnabled(context, sdkInstance)
        if (!isEnabled) {
            sdkInstance.logger.log {
                "Core_CoreInternalHelper isStorageAndAPICallEnabled(): Storage and network calls are disabled."
            }
        }
        return isEnabled
    }
    fun initPush(context: Context) {
        PushManager.h(context)
    }
    fun registerListener(context: Context, sdkInstance: SdkInstance, listener: PushListener?) {
        // The listener is first added to this instance's push component. It is then removed from
        // the push component of each registered instance whose appId differs. For example, with
        // instances A and B, registering on B adds the listener to B and removes it from A.
        // Instances sharing this appId, this one included, are skipped.
        val pushComponent = SdkComponents.getPushComponent(context, sdkInstance)
        pushComponent.addListener(listener)
        SdkInstanceManager.getInstances().values.forEach {
            if (it.meta.appId != sdkInstance.meta.appId) {
                SdkComponents.getPushComponent(context, it).removeListener(listener)
            }
        }
    }
    fun refreshPushToken(context: Context, sdkInstance: SdkInstance, tokenType: TokenType) {
        // Token refresh goes through the device component's push handler, not through the push
        // component that holds the listeners.
        SdkComponents.getDeviceComponent(sdkInstance).pushHandler.refreshToken(context, tokenType)
    }
    fun syncData(context: Context, sdkInstance: SdkInstance) {
        SdkComponents.getStorageComponent(context, sdkInstance).syncData()
    }
    fun handlePushPayload(context: Context, payload: Map<String, Any?>) {
        PushManager.l(context, payload)
    }
    fun handleNotification(context: Context, sdkInstance: SdkInstance, pushPayload: Bundle) {
        PushNotificationHandler.handleNotification(context, pushPayload, sdkInstance)
    }
    fun setDataTrackingEnabled(context: Context, sdkInstance: SdkInstance, isEnabled: Boolean) {
        // These setters write through the same storage component that the getters above read from.
        SdkComponents.getStorageComponent(context, sdkInstance).setDataTrackingEnabled(isEnabled)
    }
    fun setDebuggerLogConfig(context: Context, sdkInstance: SdkInstance, debuggerLogConfig: DebuggerLogConfig) {
        SdkComponents.getStorageComponent(context, sdkInstance).setDebuggerLogConfig(debuggerLogConfig)
    }
    fun setSessionId(context: Context, sdkInstance: SdkInstance, sessionId: String) {
        SdkComponents.getStorageComponent(context, sdkInstance).setSessionId(sessionId)
    }
    fun saveToken(context: Context, sdkInstance: SdkInstance, key: String, token: String) {
        SdkComponents.getStorageComponent(context, sdkInstance).saveToken(key, token)
    }
}
