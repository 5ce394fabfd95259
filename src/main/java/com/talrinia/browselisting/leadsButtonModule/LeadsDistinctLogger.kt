/*
 * Optional per-channel hooks for distinct-lead logging. Every method has an empty default, so
 * implementers override only the channels they track.
 */
package com.talrinia.browselisting.leadsButtonModule

import com.talrinia.common.model.PropertyInfo

interface LeadsDistinctLogger {
    fun logDistinctCall(propertyInfo: PropertyInfo) {}
    fun logDistinctSMS(propertyInfo: PropertyInfo) {}
    fun logDistinctEmail(propertyInfo: PropertyInfo) {}
    fun logDistinctWhatsApp(propertyInfo: PropertyInfo) {}
    fun logDistinctBookNow(propertyInfo: PropertyInfo) {}
}
