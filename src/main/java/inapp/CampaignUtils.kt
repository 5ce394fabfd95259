/*
 * Converts synced campaign payloads into the campaign meta objects the in-app layer works with,
 * and checks a payload's listing and template type. The checks compare against fixed values, so a
 * template type that differs in case or spacing is not treated as non-intrusive. The conversion
 * relies on that check to choose which meta class to build.
 */
package inapp

import meta.CampaignPayload
import meta.CompactCampaignPayload
import meta.HtmlCampaignPayload
import meta.NonIntrusiveCampaignPayload
import app.config.model.SdkInstance
import payloads.BasePayload
import payloads.CompactPayload
import payloads.HtmlPayload
import payloads.Payload
import sync.SyncData
import types.ListingType

internal fun SyncData.isHtmlCampaign(): Boolean = payload().listingType() == ListingType.HTML

internal fun SyncData.isNonIntrusiveMeta(): Boolean = payload().templateType() == "NON_INTRUSIVE"

internal fun BasePayload.isNonIntrusivePayload(): Boolean = templateType() == "NON_INTRUSIVE"

internal fun BasePayload.toInAppConfigMeta(sdkInstance: SdkInstance): CampaignPayload {
    // Branches are tried in order of runtime type, so a subtype of Payload would be taken by the
    // first branch. Any other BasePayload throws ClassCastException instead of returning a
    // default.
    return when (this) {
        is Payload -> if (this.isNonIntrusivePayload()) {
            NonIntrusiveCampaignPayload(
              sdkInstance.instanceMeta().instanceId(), campaignId(), getContainerId(
                this
              ), supportedOrientations(), position(), inAppType(), templateType(), campaignName(), campaignContext(), primaryContainer()
            )
        } else {
            CampaignPayload(
              sdkInstance.instanceMeta().instanceId(), campaignId(), getContainerId(
                this
              ), supportedOrientations(), inAppType(), templateType(), campaignName(), campaignContext(), primaryContainer()
            )
        }
        is HtmlPayload -> HtmlCampaignPayload(
          sdkInstance.instanceMeta().instanceId(), assets(), this, htmlContent()
        )
        is CompactPayload -> CompactCampaignPayload(
          sdkInstance.instanceMeta().instanceId(), this,
          getContainerId(
            this
          )
        )
        else -> throw ClassCastException("Can't convert provided CampaignPayload to InAppConfigMeta")
    }
}
