/*
 * Hands out one InboxController per SDK instance name. On the first request it builds the
 * controller over an InboxLocalDataSource made from the application context and the instance's
 * in-app store, then caches it for later calls.
 */
package app.inbox.core

import android.content.Context
import app.compliance.CoreFacade
import app.config.model.SdkInstance
import controller.InboxController
import coreutils.getAppContext
import repository.InboxLocalDataSource

internal object InboxControllerProvider {

    private val controllers = mutableMapOf<String, InboxController>()

    fun getController(context: Context, sdkInstance: SdkInstance): InboxController {
        val contextActual = getAppContext(context)
        val instanceName = sdkInstance.instanceMeta.instanceName
        // Cache hits skip the lock; a miss re-checks inside the lock, so concurrent first calls
        // share one controller.
        return controllers[instanceName] ?: synchronized(InboxControllerProvider::class.java) {
            controllers[instanceName] ?: InboxController(
                InboxLocalDataSource(
                    contextActual,
                    CoreFacade.getInAppStore(contextActual, sdkInstance),
                    sdkInstance
                )
            )
                .also { controllers[instanceName] = it }
        }
    }
}
