/*
 * Implements the InboxHandler hooks. Database migration goes to InboxMigrator with both the
 * unencrypted and encrypted instances and adapters, and module info reports this module's name and
 * version. clearData wipes the stored inbox for one instance through its cached controller.
 */
package app.inbox.core

import android.content.Context
import app.config.model.ModuleInfo
import app.config.model.SdkInstance
import handler.InboxHandler
import repository.InboxMigrator
import storage.DatabaseAdapter

class InboxHandlerImpl : InboxHandler {

    private val logTag = "InboxCore_4.1.0_InboxHandlerImpl"

    override fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DatabaseAdapter,
        encryptedDbAdapter: DatabaseAdapter
    ) {
        InboxMigrator(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        ).migrate()
    }

    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(ModuleInfo("inbox-core", "4.1.0"))
    }

    override fun clearData(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log {
                "$logTag clearData() : "
            }
            InboxControllerProvider.getController(context, sdkInstance).clearData()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag clearData() : "
            }
        }
    }
}
