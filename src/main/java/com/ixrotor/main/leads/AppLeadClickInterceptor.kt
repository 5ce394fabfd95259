/*
 * Lets lead clicks pass through unchanged: interceptLead returns false and openAuthFlow has an
 * empty body, so neither reads the constructor arguments.
 */
package com.ixrotor.main.leads

import android.app.Activity
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor
import com.talrinia.common.enums.analytics.FcmEventsEnums

class AppLeadClickInterceptor(
    val appUserManager: UserSessionManager,
    firebaseEventsRepository: AnalyticsEventLogger
) : LeadClickInterceptor {
    override fun interceptLead(): Boolean {
        return false
    }

    override fun openAuthFlow(context: Activity, type: FcmEventsEnums) {
    }

    companion object {
        /**
         * Lives in the companion object, so one value is shared by all instances; this class never
         * reads or changes it.
         */
        var generatedLeadCount: Int = 0
    }
}
