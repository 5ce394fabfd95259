/*
 * Records in-app analytics events for a campaign: shown, clicked, dismissed and auto-dismissed.
 * Each function builds a fresh Attributes with the campaign id, name and context, adds any
 * attributes specific to the event, and hands it to AnalyticsHelper under the instance's id. Shown
 * and auto-dismiss events are marked non-interactive; click and dismiss events are not.
 */
package inapp

import analytics.AnalyticsHelper
import android.content.Context
import core.Attributes
import data.CampaignData
import meta.CampaignPayload
import app.config.model.SdkInstance

internal fun trackAutoDismiss(context: Context, sdkInstance: SdkInstance, inAppConfigMeta: CampaignPayload, dismissReason: String) {
    val properties = Attributes()
    addCampaignAttributes(properties, inAppConfigMeta.campaignId(), inAppConfigMeta.campaignName(), inAppConfigMeta.campaignContext())
    properties.addAttribute("source", dismissReason)
    properties.setNonInteractive()
    AnalyticsHelper.trackEvent(
      context, "MOE_IN_APP_AUTO_DISMISS", properties, sdkInstance.instanceMeta().instanceId()
    )
}

internal fun trackClicked(context: Context, sdkInstance: SdkInstance, data: CampaignData, widgetID: Any?) {
    val properties = Attributes()
    addCampaignAttributes(properties, data.campaignId(), data.campaignName(), data.campaignContext())
    // A widget id is recorded only when it is a positive Int or a non-blank String. For example, 3
    // or "close" are added, while null, 0, -1 or "  " are left out.
    if (widgetID is Int && widgetID > 0 || (widgetID is String && widgetID.isNotBlank())) properties.addAttribute("widget_id", widgetID)
    AnalyticsHelper.trackEvent(
      context, "MOE_IN_APP_CLICKED", properties, sdkInstance.instanceMeta().instanceId()
    )
}

internal fun trackDismissed(context: Context, sdkInstance: SdkInstance, data: CampaignData, widgetID: Any?) {
    val properties = Attributes()
    addCampaignAttributes(properties, data.campaignId(), data.campaignName(), data.campaignContext())
    // Same widget id filter as for clicks.
    if (widgetID is Int && widgetID > 0 || (widgetID is String && widgetID.isNotBlank())) properties.addAttribute("widget_id", widgetID)

    AnalyticsHelper.trackEvent(
      context, "MOE_IN_APP_DISMISSED", properties, sdkInstance.instanceMeta().instanceId()
    )
}

internal fun trackShown(context: Context, sdkInstance: SdkInstance, data: CampaignData) {
    val properties = Attributes()
    addCampaignAttributes(properties, data.campaignId(), data.campaignName(), data.campaignContext())
    properties.setNonInteractive()
    AnalyticsHelper.trackEvent(
      context, "MOE_IN_APP_SHOWN", properties, sdkInstance.instanceMeta().instanceId()
    )
}
