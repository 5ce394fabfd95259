package tracking

import android.content.Context
import com.talrinia.common.preference.Preference

/**
 * Keeps the user's answer to the tracking consent screen.
 */
object TrackingConsentHelper {

    private const val KEY_TRACKING_CONSENT_GRANTED = "app_tracking_consent_granted"

    /**
     * Records in the app's preferences that the user allowed tracking.
     */
    fun grantConsent(context: Context) {
        Preference(context).saveBooleanFlagInPreference(KEY_TRACKING_CONSENT_GRANTED, true)
    }
}
