/*
 * Handles an app open by deleting stored assets of HTML-type campaigns and recording the open time
 * once enough time has passed, then passing the context and an APP_OPEN event to the instance's
 * controller. The time is saved only after a clearing run, so the window counts from the last
 * clearing, not the last open. Any throwable is caught and logged, which stops the remaining
 * steps.
 */
package app.inapp.campaign

import android.content.Context
import app.config.model.SdkInstance
import entity.InAppEventType
import enums.CampaignType
import inapp.InAppInstanceCache
import inapp.cache.CampaignMapper
import inapp.cache.VideoUrlResolver
import utils.AppInfoUtils

internal class AppOpenHandler(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {

    private val tag = "InApp_9.1.0_AppOpenHandler"

    /**
     * Fetched once at construction and shared by the time check, the clearing and the time save.
     */
    private val campaignRepository = InAppInstanceCache.getSyncController(context, sdkInstance)

    fun onAppOpen2() {
        try {
            sdkInstance.logger.log { "$tag onAppOpen() : Processing app open" }
            val currentTime = AppInfoUtils.currentMillis()

            if (isTimeInPastForClearingCache(currentTime)) {
                clearHtmlAssetsCache2()
                campaignRepository.saveAppOpenTime(currentTime)
            }

            InAppInstanceCache.getController(sdkInstance).q(context)
            InAppInstanceCache.getController(sdkInstance).b0(context, InAppEventType.APP_OPEN)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag onAppOpen() : " }
        }
    }

    // True once more than 900 units have passed since the last stored app open time.
    private fun isTimeInPastForClearingCache(currentTimestamp: Long): Boolean {
        val lastAppOpen = campaignRepository.getLastOpenTime()
        // Example: with a stored time of 1,000,000 the limit is 1,900,000, so 1,900,000 returns
        // false and 1,900,001 returns true.
        return lastAppOpen + 900L * 1000L < currentTimestamp
    }

    private fun clearHtmlAssetsCache2() {
        sdkInstance.logger.log { "$tag clearHtmlAssetsCache() : clearing html assets" }
        val campaigns = campaignRepository.getAllCampaigns()
        val syncData = CampaignMapper().toSyncDataList(campaigns)

        val allHtmlData = syncData.filter { it.campaignMeta.campaignType == CampaignType.HTML }
        // The set drops duplicate ids and is empty when no HTML campaign is stored.
        val htmlCampaignIds = allHtmlData.map { it.campaignMeta.campaignId }.toSet()

        VideoUrlResolver(context, sdkInstance).removeAssets(htmlCampaignIds)
    }
}
