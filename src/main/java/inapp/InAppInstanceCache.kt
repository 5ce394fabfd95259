/*
 * Keeps one lazily created helper of each kind for each SDK instance, keyed by
 * instanceMeta.instanceId, so every caller asking with the same instance id gets the same object.
 * Each getter first reads its map without a lock. Only on a miss does it take a lock, read again,
 * then create and store the object, so concurrent first calls build at most one object per id
 * under that lock. No getter here removes entries.
 */
package inapp

import android.content.Context
import app.inapp.api.ApiManager
import app.inapp.api.InAppRepositoryImpl
import inapp.cache.InAppCache
import cache.InAppCacheRepository
import com.moengage.inapp.internal.c_2
import app.compliance.CoreFacade
import app.config.model.SdkInstance
import local.InAppLocalRepository
import app.nortavan.NortaVanEventProcessor
import app.nortavan.NortaVanHelper
import utils.SdkUtils

internal object InAppInstanceCache {
    private val inAppManagers = mutableMapOf<String, c_2>()
    private val syncControllers = mutableMapOf<String, InAppCacheRepository>()
    private val eventHandlers = mutableMapOf<String, InAppCache>()
    private val pushHandlers = mutableMapOf<String, NortaVanEventProcessor>()
    private val storageHandlers = mutableMapOf<String, NortaVanHelper>()
    private var deliveryManagers = mutableMapOf<String, EventConstants>()
    private val eventTrackers = mutableMapOf<String, TriggeredInAppHandler>()

    fun getMetaSyncHandler(sdkInstance: SdkInstance): InAppCache {
        // The second lookup inside synchronized finds an entry another thread stored between the
        // unlocked read and taking the lock; without it, two InAppCache objects could be built for
        // one id.
        return eventHandlers[sdkInstance.instanceMeta.instanceId] ?: synchronized(eventHandlers) {
            eventHandlers[sdkInstance.instanceMeta.instanceId] ?: InAppCache(sdkInstance).also {
                eventHandlers[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    /**
     * Returns the backing map itself under a read-only type, so callers see entries added later.
     */
    fun getEventHandlers(): Map<String, InAppCache> {
        return eventHandlers
    }

    fun getInAppManagers(): Map<String, c_2> {
        return inAppManagers
    }

    fun getInAppManager(sdkInstance: SdkInstance): c_2 {
        return inAppManagers[sdkInstance.instanceMeta.instanceId] ?: synchronized(inAppManagers) {
            inAppManagers[sdkInstance.instanceMeta.instanceId] ?: c_2(sdkInstance).also {
                inAppManagers[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    fun getDeliveryManager(sdkInstance: SdkInstance): EventConstants {
        return deliveryManagers[sdkInstance.instanceMeta.instanceId] ?: synchronized(deliveryManagers) {
            deliveryManagers[sdkInstance.instanceMeta.instanceId] ?: EventConstants(sdkInstance).also {
                deliveryManagers[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    internal fun getPushHandler(sdkInstance: SdkInstance): NortaVanEventProcessor {
        // Locks on the class object rather than on pushHandlers, the same lock getStorageHandler
        // uses, so creation of these two kinds is serialised together.
        return pushHandlers[sdkInstance.instanceMeta.instanceId] ?: synchronized(InAppInstanceCache::class.java) {
            pushHandlers[sdkInstance.instanceMeta.instanceId] ?: NortaVanEventProcessor(sdkInstance).also {
                pushHandlers[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    fun getSyncController(context: Context, sdkInstance: SdkInstance): InAppCacheRepository {
        // This runs even when a cached repository is returned; on a miss, the repositories are
        // built from this converted context rather than from the caller's context.
        val applicationContext = SdkUtils.applicationContext(context)
        return syncControllers[sdkInstance.instanceMeta.instanceId] ?: synchronized(syncControllers) {
            // On a miss, builds a local repository over a store from CoreFacade and a remote
            // repository whose ApiManager gets the device info map, once per id.
            syncControllers[sdkInstance.instanceMeta.instanceId] ?: InAppCacheRepository(
                local = InAppLocalRepository(
                    context = applicationContext,
                    storageProvider = CoreFacade.getInAppStore(applicationContext,
                        sdkInstance
                    ),
                    sdkInstance = sdkInstance
                ),
                remote = InAppRepositoryImpl(sdkInstance, ApiManager(sdkInstance, CoreFacade.getDeviceInfoMap(applicationContext,
                    sdkInstance
                ))),
                sdkInstance = sdkInstance
            ).also {
                syncControllers[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    fun getStorageHandler(sdkInstance: SdkInstance): NortaVanHelper {
        return storageHandlers[sdkInstance.instanceMeta.instanceId] ?: synchronized(InAppInstanceCache::class.java) {
            storageHandlers[sdkInstance.instanceMeta.instanceId] ?: NortaVanHelper(sdkInstance).also {
                storageHandlers[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    /**
     * The caller's context is passed as given, and only the first caller's context is kept for a
     * given id.
     */
    fun getEventTracker(context: Context, sdkInstance: SdkInstance): TriggeredInAppHandler {
        return eventTrackers[sdkInstance.instanceMeta.instanceId] ?: synchronized(eventTrackers) {
            eventTrackers[sdkInstance.instanceMeta.instanceId] ?: TriggeredInAppHandler(
                context,
                sdkInstance
            ).also { eventTrackers[sdkInstance.instanceMeta.instanceId] = it }
        }
    }
}
