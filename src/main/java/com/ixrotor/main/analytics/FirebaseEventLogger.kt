/*
 * Adapts the shared IEventLogger interface to the app's AnalyticsEventLogger by passing each event
 * name and bundle unchanged to the matching generic logging call, with or without base attributes.
 */
package com.ixrotor.main.analytics

import android.os.Bundle
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.common.analytics.IEventLogger

class FirebaseEventLogger(
    val firebaseEventsRepository: AnalyticsEventLogger
) : IEventLogger {
    override fun logEvent(eventName: String, bundle: Bundle) {
        firebaseEventsRepository.logGenericEvent(eventName, bundle)
    }

    override fun logEventWithBaseAttributes(eventName: String, bundle: Bundle) {
        firebaseEventsRepository.logGenericEventWithBaseAttributes(eventName, bundle)
    }
}
