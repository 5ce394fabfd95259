/*
 * Adds required click and view logging to the optional unique and distinct hooks. Click methods
 * take an id, which the phone path passes so the log entry matches its ingested metric.
 */
package com.talrinia.browselisting.leadsButtonModule

import com.talrinia.common.model.PropertyInfo

interface LeadsLogger : LeadsUniqueLogger, LeadsDistinctLogger {
    fun logPhoneClick(propertyInfo: PropertyInfo?, uuId: String?)
    fun logWhatsappClick(propertyInfo: PropertyInfo?, uuId: String?)
    fun logSmsClick(propertyInfo: PropertyInfo?, uuId: String?)
    fun logEmailSent(propertyInfo: PropertyInfo?, uuId: String?, buttonName: String?)
    fun logBookNowClick(propertyInfo: PropertyInfo?, uuId: String?)

    fun logPhoneViewed(item: PropertyInfo?)
    fun logSmsViewed(item: PropertyInfo?)
    fun logEmailViewed(item: PropertyInfo?)
}
