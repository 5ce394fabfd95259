package com.talrinia.browselisting.detailrevision2

import com.talrinia.common.util.Logger

/**
 * Reports a caught exception of a detail screen as a non-fatal error, tagged with the screen's
 * name.
 */
object CrashlyticsLogger {

    fun sendExceptionToOldCrashlytics(tag: String?, exception: Exception) {
        Logger.e(tag, exception.message)
        Logger.logCrashlyticsException(exception)
    }
}
