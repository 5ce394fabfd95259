/*
 * Stores triggered campaigns in the TRIGGERED_CAMPAIGN_PATHS table through the data accessor's
 * database adapter, using CampaignMapper to encrypt rows on write and decrypt them on read. Each
 * method catches every Throwable and logs it, so callers never see an exception. Instead, a failed
 * read returns false, null or an empty list, and a failed write silently changes nothing. Each
 * query closes its cursor in a finally block, including when it returns early.
 */
package trigger.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import dataaccess.InboxStore
import dataaccess.QueryParams
import dataaccess.WhereClause
import entity.CampaignEntity
import evaluator.CampaignModule
import app.config.model.SdkInstance
import org.json.JSONObject
import schema.SdkComponents

/**
 * Implementation of the [LocalRepository] interface.
 * This class is responsible for managing local storage operations related to triggered campaigns.
 *
 * @param context The application context.
 * @param dataAccessor The data accessor for database interactions.
 * @param sdkInstance The SDK instance associated with this repository.
 */
internal class LocalRepositoryImpl(
    context: Context,
    private val dataAccessor: InboxStore,
    private val sdkInstance: SdkInstance,
) : LocalRepository {

    private val tag = "TriggerEvaluator_2.0.0_LocalRepositoryImpl"

    /**
     * Built with the same sdkInstance as the repository, so rows written by save or update are
     * decrypted with that same instance when read back.
     */
    private val mapper = CampaignMapper(context, sdkInstance)


    /**
     * Removes every row whose module column matches module.toString(); a module with no rows
     * deletes nothing.
     */
    override fun deleteAllCampaignsForModule(module: CampaignModule) {
        try {
            sdkInstance.logger.log { "$tag deleteAllCampaignsForModule() : $module" }
            dataAccessor.dbAdapter.delete(
                "TRIGGERED_CAMPAIGN_PATHS",
                WhereClause("module = ? ", arrayOf(module.toString()))
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag deleteAllCampaignsForModule() : " }
        }
    }

    /**
     * Returns true as soon as at least one row matches. Any query error falls through to false, so
     * an error cannot be told apart from a missing row.
     */
    override fun isCampaignPathExist(campaignId: String): Boolean {

        sdkInstance.logger.log { "$tag isCampaignPathExist() : $campaignId" }
        var cursor: Cursor? = null
        try {
            cursor = this.dataAccessor.dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                QueryParams(
                    SdkComponents.getCampaignPathColumns(),
                    WhereClause("campaign_id = ? ", arrayOf(campaignId))
                )
            )
            if (cursor != null && cursor.moveToFirst()) {
                sdkInstance.logger.log { "$tag isCampaignPathExist() : path for $campaignId exists" }
                // Returning inside try still runs the finally block, so the cursor is closed on
                // this path too.
                return true
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag isCampaignPathExist() : " }
        } finally {
            cursor?.close()
        }
        sdkInstance.logger.log { "$tag isCampaignPathExist() : path for $campaignId not exists" }
        return false
    }

    /**
     * Selects only trigger_campaign_path, so that column lands at index 0, where cursorToJson
     * reads it. With several matching rows, only the first is used. The result stays null when
     * nothing matches, when the value is null, or when decryption or parsing fails.
     */
    override fun getCampaignPath(campaignId: String, module: CampaignModule): JSONObject? {
        var cursor: Cursor? = null
        var campaignPath: JSONObject? = null
        try {
            cursor = dataAccessor.dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                QueryParams(
                    arrayOf("trigger_campaign_path"),
                    WhereClause("campaign_id = ?", arrayOf(campaignId))
                )
            )
            campaignPath = mapper.cursorToJson(cursor)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag getCampaignPath() : " }
        } finally {
            cursor?.close()
        }
        return campaignPath
    }

    override fun getActiveCampaignsForModule(module: CampaignModule): List<CampaignEntity> {
        sdkInstance.logger.log { "$tag getActiveCampaignsForModule() : $module" }
        var cursor: Cursor? = null
        var campaigns = emptyList<CampaignEntity>()
        try {
            // Requests the full campaign-path column set because cursorToCampaign reads by fixed
            // positions 1 to 7.
            cursor = dataAccessor.dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                QueryParams(
                    SdkComponents.getCampaignPathColumns(), WhereClause("module = ? ", arrayOf(module.toString()))
                )
            )
            // One row that cannot be parsed, for example an unknown module name, throws out of the
            // loop, and the whole call returns the empty list.
            campaigns = mapper.cursorToCampaigns(cursor)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag getActiveCampaignsForModule() : " }
        } finally {
            cursor?.close()
        }
        return campaigns
    }

    /**
     * Inserts a new row with no existence check here; whether a second row with the same
     * campaign_id is rejected or kept depends on the adapter and the table.
     */
    override fun saveCampaignForModule(campaignEntity: CampaignEntity) {
        try {
            sdkInstance.logger.log { "$tag saveCampaignForModule() : $campaignEntity" }
            dataAccessor.dbAdapter.insert(
                "TRIGGERED_CAMPAIGN_PATHS",
                mapper.toContentValues(campaignEntity)
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag saveCampaignForModule() : " }
        }
    }

    /**
     * Only the expiry column is written; other columns, including the encrypted ones, stay as they
     * are. An id with no row updates nothing.
     */
    override fun updateExpiryTimeForCampaign(campaignId: String, expiryTime: Long) {
        try {
            sdkInstance.logger.log { "$tag updateExpiryTimeForCampaign() : $campaignId, $expiryTime" }

            val contentValues = ContentValues()
            contentValues.put("campaign_expiry_time", expiryTime)
            dataAccessor.dbAdapter.update(
                "TRIGGERED_CAMPAIGN_PATHS",
                contentValues,
                WhereClause("campaign_id = ?", arrayOf(campaignId))
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag updateExpiryTimeForCampaign() : " }
        }
    }

    /**
     * Rewrites every mapped column, including the re-encrypted path and last event, for all rows
     * matching the entity's campaign_id.
     */
    override fun updateCampaignForModule(campaignEntity: CampaignEntity) {
        try {
            sdkInstance.logger.log { "$tag updateCampaignForModule() : $campaignEntity" }

            dataAccessor.dbAdapter.update(
                "TRIGGERED_CAMPAIGN_PATHS",
                mapper.toContentValues(campaignEntity),
                WhereClause("campaign_id = ?", arrayOf(campaignEntity.campaignId))
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag updateCampaignForModule() : " }
        }
    }

    override fun deleteCampaign(campaignId: String) {
        try {
            sdkInstance.logger.log { "$tag deleteCampaign() : $campaignId" }
            dataAccessor.dbAdapter.delete(
                "TRIGGERED_CAMPAIGN_PATHS",
                WhereClause("campaign_id = ?", arrayOf(campaignId))
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag deleteCampaign() : " }
        }
    }

    override fun getAllCampaignIdsForModule(module: CampaignModule) = kotlin.run {
        var cursor: Cursor? = null
        var campaignIds = emptyList<String>()
        try {
            // Selects only campaign_id, so it sits in column 0, where cursorToCampaignIds reads
            // each row.
            cursor = dataAccessor.dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                QueryParams(
                    arrayOf("campaign_id"),
                    WhereClause("module = ? ", arrayOf(module.toString()))
                )
            )
            campaignIds = mapper.cursorToCampaignIds(cursor)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag getAllCampaignIdsForModule() : " }
        } finally {
            cursor?.close()
        }
        // As the last expression of run, this list becomes the method's return value, and it stays
        // empty after an error.
        campaignIds
    }
}
