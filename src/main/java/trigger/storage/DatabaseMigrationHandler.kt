package trigger.storage

import android.content.Context
import android.database.Cursor
import dataaccess.QueryParams
import database.DatabaseAdapter
import app.config.model.SdkInstance
import schema.SdkComponents

/**
 * This class is responsible for migrating data from an unencrypted database to an encrypted one.
 * It handles the migration of triggered campaign paths.
 *
 * @param context The application context.
 * @param unencryptedSdkInstance The SDK instance associated with the unencrypted database.
 * @param encryptedSdkInstance The SDK instance associated with the encrypted database.
 * @param unencryptedDbAdapter The database adapter for the unencrypted database.
 * @param encryptedDbAdapter The database adapter for the encrypted database.
 */
internal class DatabaseMigrationHandler(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DatabaseAdapter,
    private val encryptedDbAdapter: DatabaseAdapter
) {

    /**
     * The tag prefixes every log line from this class.
     */
    private val tag = "TriggerEvaluator_2.0.0_DatabaseMigrationHandler"

    /**
     * Each side gets its own mapper, so rows are decrypted with the unencrypted instance and
     * encrypted with the target instance.
     */
    private val unencryptedMapper = CampaignMapper(context, unencryptedSdkInstance)
    private val encryptedMapper = CampaignMapper(context, encryptedSdkInstance)

    /**
     * Migrates triggered campaign paths from the unencrypted database to the encrypted database.
     */
    @Suppress("TooGenericExceptionCaught")
    fun migrateTriggeredCampaignPaths() {
        var cursor: Cursor? = null
        try {
            encryptedSdkInstance.logger.log {
                "$tag migrateTriggeredCampaignPathForModule() : will migrate data"
            }

            // Reads every row of the table, because the query has no where clause.
            cursor = unencryptedDbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                QueryParams(SdkComponents.getCampaignPathColumns(), null)
            )
            // A null or empty cursor skips the loop, so nothing is inserted and the run still logs
            // completion.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // The row is rebuilt as an entity first, so the target mapper re-encrypts it
                    // under the encrypted instance.
                    val campaign = unencryptedMapper.cursorToCampaign(cursor)
                    // The source table is never cleared here, so running this twice inserts every
                    // row twice unless the table prevents duplicates.
                    encryptedDbAdapter.insert(
                        "TRIGGERED_CAMPAIGN_PATHS",
                        encryptedMapper.toContentValues(campaign)
                    )
                } while (cursor.moveToNext())
            }
            encryptedSdkInstance.logger.log {
                "$tag migrateTriggeredCampaignPathForModule() : migration completed"
            }
        } catch (e: Throwable) {
            // An exception partway through is logged and swallowed, so rows already inserted stay
            // in place and nothing is rolled back.
            encryptedSdkInstance.logger.log(1, e) {
                "$tag migrateTriggeredCampaignPathForModule() : "
            }
        } finally {
            // Closed in finally so the cursor is released on success, on error and on an empty
            // result.
            cursor?.close()
        }
    }
}
