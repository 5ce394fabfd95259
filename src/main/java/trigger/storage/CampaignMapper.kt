/*
 * Converts triggered-campaign records between CampaignEntity objects and database rows.
 * toContentValues builds the row used for inserts and updates, and the cursor methods read rows
 * back, with cursorToCampaigns looping over cursorToCampaign. The campaign path and the last
 * primary event are stored as JSON text passed through StorageEncryption, using this mapper's
 * context and SdkInstance for both encryption and decryption. None of the cursor methods close the
 * cursor, so the caller must close it.
 */
package trigger.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import entity.CampaignEntity
import evaluator.CampaignModule
import app.config.model.SdkInstance
import org.json.JSONObject
import security.StorageEncryption

/**
 * This class is responsible for mapping campaign data between different representations.
 * It handles the conversion of campaign data to and from database formats, as well as
 * JSON representations.
 *
 * @param context The application context.
 * @param sdkInstance The SDK instance associated with this mapper.
 */
internal class CampaignMapper(private val context: Context, private val sdkInstance: SdkInstance) {

    fun toContentValues(campaignEntity: CampaignEntity): ContentValues {
        ContentValues().apply {
            put("campaign_id", campaignEntity.campaignId)
            put("module", campaignEntity.module.name)
            // The path JSON is encrypted before storage, so the column never holds readable JSON;
            // cursorToCampaign and cursorToJson decrypt it before parsing.
            put(
                "trigger_campaign_path",
                StorageEncryption.encrypt(
                    context,
                    sdkInstance,
                    campaignEntity.campaignPath.toString()
                )
            )
            put("primary_event_time", campaignEntity.primaryEventTime)
            put("campaign_expiry_time", campaignEntity.expiryTime)
            put("time_for_secondary_event", campaignEntity.timeForSecondaryEvent)
            // A null lastPrimaryEvent becomes an empty JSON object before encryption, so this
            // column is always filled and cursorToCampaign can always parse it.
            put(
                "last_primary_event",
                StorageEncryption.encrypt(
                    context,
                    sdkInstance,
                    enrichedEventToJson(campaignEntity.lastPrimaryEvent).toString()
                )
            )
            // Because apply is inline, this return exits toContentValues itself and hands back the
            // filled ContentValues.
            return this
        }
    }

    /**
     * Reads column 0 of every row, so the query must select campaign_id first; a null or empty
     * cursor gives an empty list.
     */
    fun cursorToCampaignIds(cursor: Cursor?): List<String> {
        if (cursor != null && cursor.moveToFirst()) {
            val campaigns = mutableListOf<String>()
            do {
                campaigns.add(cursor.getString(0))
            } while (cursor.moveToNext())
            return campaigns
        }
        return emptyList()
    }

    /**
     * Reads only column 0 of the first row. A null value there returns null before any decryption;
     * decrypted text that is not valid JSON throws JSONException to the caller.
     */
    fun cursorToJson(cursor: Cursor?): JSONObject? {
        if (cursor != null && cursor.moveToFirst()) {
            val campaignPathJson =
                StorageEncryption.decrypt(context, sdkInstance, cursor.getString(0) ?: return null)
            sdkInstance.logger.log { "cursorToCampaignPath(): Campaign Path: $campaignPathJson" }
            return JSONObject(campaignPathJson)
        }
        return null
    }

    fun cursorToCampaigns(cursor: Cursor?): List<CampaignEntity> {
        if (cursor != null && cursor.moveToFirst()) {
            val campaigns: MutableList<CampaignEntity> = ArrayList<CampaignEntity>()
            do {
                campaigns.add(cursorToCampaign(cursor))
            } while (cursor.moveToNext())
            return campaigns
        }
        return emptyList()
    }

    /**
     * Column 0 is skipped, and columns 1 to 7 must follow the campaign-path column order. An
     * unknown module name makes valueOf throw IllegalArgumentException, and a row whose last-event
     * column holds encrypted "{}" yields a null last event.
     */
    fun cursorToCampaign(cursor: Cursor): CampaignEntity {
        val campaignId = cursor.getString(1)
        val module = CampaignModule.valueOf(cursor.getString(2))
        val campaignJson =
            StorageEncryption.decrypt(context, sdkInstance, cursor.getString(3))
        return CampaignEntity(
            campaignId, module, JSONObject(campaignJson),
            cursor.getLong(4), cursor.getLong(5),
            cursor.getLong(6),
            enrichedEventFromJson(
                JSONObject(
                    StorageEncryption.decrypt(
                        context,
                        sdkInstance,
                        cursor.getString(7)
                    )
                )
            )
        )
    }
}
