/*
 * Sends app background and foreground transitions to the lifecycle observers it holds.
 * onBackground and onForeground each wrap their transition in an AppStateData with a fresh
 * payload. Both hand it to notifyObservers, which holds the observer set's lock while it calls the
 * matching callback on each observer.
 */
package app.state

import app.config.model.SdkInstance
import model.DataFactory
import java.util.Collections
import java.util.LinkedHashSet

class StateNotifier(private val sdkInstance: SdkInstance) {
    private val tag = "Core_StateNotifier"

    /**
     * The synchronized wrapper sits over a LinkedHashSet, so observers are visited in insertion
     * order and a duplicate is stored once.
     */
    private val observers: MutableSet<ApplicationLifecycleObserver> =
        Collections.synchronizedSet<ApplicationLifecycleObserver>(
            LinkedHashSet()
        )

    private fun notifyObservers(stateData: AppStateData) {
        sdkInstance.logger.log(message = {
            tag + " notifyObservers() : Notifying observers - " + stateData.toString()
        })
        try {
            // The explicit lock is needed because iterating a synchronized set is not itself
            // synchronized.
            synchronized(observers) {
                observers.forEach {
                    // Catching per observer keeps one failing callback from stopping the observers
                    // after it.
                    try {
                        when(stateData.state) {
                            AppModule.ON_BACKGROUND -> it.onAppBackground()
                            AppModule.ON_FOREGROUND -> it.onAppForeground()
                        }
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e, message = {
                            "$tag () : "
                        })
                    }
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e, message = {
                "$tag notifyObservers() : "
            })
        }
    }

    fun onBackground() {
        val stateData = AppStateData(AppModule.ON_BACKGROUND, DataFactory.create())
        notifyObservers(stateData)
    }

    fun onForeground() {
        val stateData = AppStateData(AppModule.ON_FOREGROUND, DataFactory.create())
        notifyObservers(stateData)
    }
}
