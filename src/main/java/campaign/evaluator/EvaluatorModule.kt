/*
 * Registers the trigger evaluator as an app module under one name, version and true flag. It
 * passes database migration, with both SDK instances and both database adapters, straight to
 * Product.onDatabaseMigration.
 */
package campaign.evaluator

import android.content.Context
import app.config.model.ModuleInfo
import app.config.model.SdkInstance
import modules.AppModule
import storage.DatabaseAdapter

class EvaluatorModule : AppModule {
    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(ModuleInfo("trigger-evaluator", "2.0.0", true))
    }

    override fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DatabaseAdapter,
        encryptedDbAdapter: DatabaseAdapter
    ) {
        Product.onDatabaseMigration(
            context,
            unencryptedSdkInstance, encryptedSdkInstance,
            unencryptedDbAdapter, encryptedDbAdapter
        )
    }
}
