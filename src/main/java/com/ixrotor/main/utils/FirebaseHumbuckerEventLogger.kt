package com.ixrotor.main.utils

import android.os.Bundle
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.networking.humbucker.IHumbuckerEventLogger

/**
 * Passes the events of the request attestation providers (challenge start, success and failure)
 * on to the app's event logger, under the name the provider gave them.
 */
class FirebaseHumbuckerEventLogger(
    private val firebaseEventsRepository: AnalyticsEventLogger
) : IHumbuckerEventLogger {

    override fun logEvent(params: Bundle?, eventName: String?) {
        firebaseEventsRepository.logEventToFirebase(params, eventName)
    }
}
