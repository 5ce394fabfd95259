/*
 * Copies stored push campaign rows from an unencrypted database into an encrypted one. migrate()
 * handles the repost-campaigns table first, then the campaign list table. Each step reads rows
 * through a cursor on the unencrypted adapter, converts them with a CampaignMapper, and inserts
 * them through the encrypted adapter. Errors are logged against the encrypted instance and
 * swallowed, so the second table is still attempted if the first fails.
 */
package database.migration

import android.content.Context
import android.database.Cursor
import app.config.model.SdkInstance
import vr.DatabaseAdapter
import wr.CampaignListTable
import wr.PushRepostCampaignsTable
import yq.QueryParams

class DatabaseMigrationHelper(
    context: Context, unencryptedSdkInstance: SdkInstance, private val encryptedSdk: SdkInstance,
    private val unencryptedDbAdapter: DatabaseAdapter, private val encryptedDbAdapter: DatabaseAdapter
) {

    private val tag: String = "PushBase_9.1.0_DatabaseMigrationHelper"

    /**
     * Two mappers: the unencrypted one decodes cursor rows, and the encrypted one builds the
     * values to insert.
     */
    private val unencryptedMigrator = CampaignMapper(context, unencryptedSdkInstance)
    private val encryptedMigrator = CampaignMapper(context, encryptedSdk)

    fun migrate() {
        migratePushRepostCampaignsTable()
        migrateCampaignListTable()
    }

    private fun migratePushRepostCampaignsTable() {
        var cursor: Cursor? = null
        try {
            encryptedSdk.logger.log { "$tag migratePushRepostCampaignsTable() : will migrate data" }
            cursor =
                unencryptedDbAdapter.query("PUSH_REPOST_CAMPAIGNS", QueryParams(PushRepostCampaignsTable.projection(), null))
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val campaign = unencryptedMigrator.campaignFromCursor(cursor)
                    // Rows the mapper cannot turn into a campaign are skipped, and the loop
                    // continues.
                    if (campaign != null) {
                        val contentValues = encryptedMigrator.toRepostContentValues(campaign)
                        encryptedDbAdapter.insert("PUSH_REPOST_CAMPAIGNS", contentValues)
                    }
                } while (cursor.moveToNext())
            }
            encryptedSdk.logger.log { "$tag migratePushRepostCampaignsTable() : migration completed" }
        } catch (e: Throwable) {
            // A throw mid-loop keeps the rows already inserted and copies none of the remaining
            // ones.
            encryptedSdk.logger.log(1, e) { "$tag migratePushRepostCampaignsTable() : " }
        } finally {
            cursor?.close()
        }
    }

    private fun migrateCampaignListTable() {
        var cursor: Cursor? = null
        try {
            encryptedSdk.logger.log { "$tag migrateCampaignListTable() : will migrate data" }
            cursor = unencryptedDbAdapter.query("CAMPAIGNLIST", QueryParams(CampaignListTable.projection(), null))
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Columns are read by position in CampaignListTable.projection(): 1 and 4 as
                    // strings, 2 and 3 as longs, with 4 passed before 3. Reordering that
                    // projection changes what gets written.
                    val contentValues = encryptedMigrator.toCampaignListContentValues(
                        cursor.getString(1),
                        cursor.getLong(2),
                        cursor.getString(4),
                        cursor.getLong(3)
                    )
                    encryptedDbAdapter.insert("CAMPAIGNLIST", contentValues)
                } while (cursor.moveToNext())
            }
            encryptedSdk.logger.log { "$tag migrateCampaignListTable() : migration completed" }
        } catch (e: Throwable) {
            encryptedSdk.logger.log(1, e) { "$tag migrateCampaignListTable() : " }
        } finally {
            cursor?.close()
        }
    }
}
