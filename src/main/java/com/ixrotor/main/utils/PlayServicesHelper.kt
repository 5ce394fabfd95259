/*
 * Reports whether Google Play services are usable. A null context gives false without querying.
 */
package com.ixrotor.main.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesHelper {
    companion object {
        /**
         * Only ConnectionResult.SUCCESS counts; a missing, disabled or outdated install gives
         * false.
         */
        fun isGooglePlayServicesAvailable(context: Context?):Boolean {
            return context != null && (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context)
                    == ConnectionResult.SUCCESS)
        }

        fun isHMSAvailable(context: Context?): Boolean {
            return false
        }
    }
}
