/*
 * Counts one more display of a stored campaign. It loads the campaign by id, maps it to sync data,
 * and writes a state with the show count raised by one, the last-shown time set to now and the
 * clicked flag kept. An unknown id, or a campaign that is not SELF_HANDLED when selfHandled is
 * set, ends the call without writing. Exceptions are caught and logged.
 */
package app.inapp.campaign

import android.content.Context
import app.config.model.SdkInstance
import enums.UpdateType
import model.CampaignState
import inapp.InAppInstanceCache
import inapp.cache.CampaignMapper
import utils.AppInfoUtils

internal class UpdateCampaignState(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val updateType: UpdateType,
    private val campaignId: String,
    private val selfHandled: Boolean
) {
    private val tag = "InApp_9.1.0_UpdateCampaignState"

    fun update2() {
        try {
            sdkInstance.logger.log { "$tag update() : Update State: $updateType, Campaign-id:$campaignId" }
            val currentTime = AppInfoUtils.currentMillis()
            val syncController = InAppInstanceCache.getSyncController(context, sdkInstance)
            // Returns without logging or saving when no campaign matches the id.
            val campaignEntity = syncController.getCampaign(campaignId) ?: return
            val syncData = CampaignMapper().toSyncData(campaignEntity)

            if (selfHandled && syncData.campaignMeta.templateType != "SELF_HANDLED") {
                sdkInstance.logger.log { "$tag update() : Expected template type was self-handled. Not a self handled campaign will ignore update." }
                return
            }

            // Saved before the state write, so it stays stored even if the state update then
            // throws.
            syncController.saveUpdateTime(currentTime)
            // Example: a show count of 4 is written as 5, and rowsAffected is used only in the
            // log.
            val rowsAffected = syncController.updateCampaignState(
                CampaignState(
                    syncData.campaignState.showCount + 1L,
                    currentTime,
                    syncData.campaignState.isClicked
                ),
                syncData.campaignMeta.campaignId
            )
            syncController.commitChanges()
            sdkInstance.logger.log { "$tag update() : State Updates: $campaignId, Count: $rowsAffected" }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag update() : " }
        }
    }
}
