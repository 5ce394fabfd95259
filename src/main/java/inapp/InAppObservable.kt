/*
 * Pushes an SDK instance to observers; setChanged must come first, or notifyObservers skips them.
 */
package inapp

import app.config.model.SdkInstance
import java.util.Observable

internal class InAppObservable : Observable() {
    fun postUpdate(sdkInstance: SdkInstance) {
        setChanged()
        notifyObservers(sdkInstance)
    }
}
