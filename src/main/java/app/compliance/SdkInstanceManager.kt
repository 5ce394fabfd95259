/*
 * Holds up to five SDK instances keyed by instance id, plus a reference to the one flagged as
 * default. addInstanceIfPossible is the only writer and runs under one lock; the readers take no
 * lock and return the map or default field directly, with getInstanceOrDefault sending a null id
 * to the default.
 */
package app.compliance

import app.config.model.SdkInstance
import java.util.Collections
import logger.Logger

internal object SdkInstanceManager {

    /**
     * Insertion-ordered; a put with an existing id replaces that entry.
     */
    private val instances: MutableMap<String, SdkInstance> = Collections.synchronizedMap(
        LinkedHashMap()
    )

    private val lock = Any()

    private var defaultInstance: SdkInstance? = null

    private fun isBelowMaxLimit(): Boolean {
        return instances.size < 5
    }

    fun addInstanceIfPossible(sdkInstance: SdkInstance): Boolean {
        synchronized(lock) {
            Logger.print { InstanceCountLogger() }
            Logger.print { DefaultInitLogger() }
            Logger.print { IncomingDefaultLogger(sdkInstance)() }
            // The limit is checked before any old default is removed, so with five entries even a
            // replacement default or an id already present is rejected.
            if (isBelowMaxLimit()) {
                if (sdkInstance.instanceMeta.isDefaultInstance) {
                    // Removes the old default's entry so only one default stays in the map.
                    defaultInstance?.let { instances.remove(it.instanceMeta.instanceId) }
                    defaultInstance = sdkInstance
                }
                instances.put(sdkInstance.instanceMeta.instanceId, sdkInstance)
                return true
            }
            Logger.print { MaxLimitLogger() }
            return false
        }
    }

    fun getInstances(): Map<String, SdkInstance> {
        // Returns the backing map itself, so later adds appear in it.
        return instances
    }

    fun getDefaultInstance(): SdkInstance? {
        return defaultInstance
    }

    fun getInstanceById(appId: String): SdkInstance? {
        return instances[appId]
    }

    /**
     * A non-null id that is not stored yields null, not the default.
     */
    fun getInstanceOrDefault(appId: String?): SdkInstance? {
        return if (appId != null)
            getInstanceById(appId)
        else
            defaultInstance
    }

    private object DefaultInitLogger : Function0<String> {
        override fun invoke(): String {
            return "Core_SdkInstanceManager addInstanceIfPossible() Is default instance initialised? ${getDefaultInstance() != null}"
        }
    }

    private object InstanceCountLogger : Function0<String> {
        override fun invoke(): String {
            return "Core_SdkInstanceManager addInstanceIfPossible() Current Instance Count: " + instances.size
        }
    }


    private object MaxLimitLogger : Function0<String> {
        override fun invoke(): String {
            return "Core_SdkInstanceManager addInstanceIfPossible() Ignoring instance max limit reached."
        }
    }

    private class IncomingDefaultLogger(
        private val sdkInstance: SdkInstance
    ) : Function0<String> {
        override fun invoke(): String {
            return "Core_SdkInstanceManager addInstanceIfPossible() Is incoming instance default? ${sdkInstance.instanceMeta.isDefaultInstance}"
        }
    }
}
