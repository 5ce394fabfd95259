package ms

import android.app.Application
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

/**
 * Starts the install and deep link attribution session once per process, so app opens coming
 * from ad links are attributed.
 */
class AttributionTracker private constructor() {

    private var isSessionStarted = false

    companion object {
        @JvmStatic
        val instance: AttributionTracker by lazy { AttributionTracker() }
    }

    fun startDeeplinkAttributionSession(context: Context) {
        if (isSessionStarted || !FacebookSdk.isInitialized()) return
        val application = context.applicationContext as? Application ?: return
        AppEventsLogger.activateApp(application)
        isSessionStarted = true
    }
}
