/*
 * Optional per-channel hooks for unique-lead logging. Each has an empty default body, so
 * implementers override only the channels they need.
 */
package com.talrinia.browselisting.leadsButtonModule

import com.talrinia.common.model.PropertyInfo

interface LeadsUniqueLogger {
    fun logUniqueCall(propertyInfo: PropertyInfo) {}
    fun logUniqueSMS(propertyInfo: PropertyInfo) {}
    fun logUniqueEmail(propertyInfo: PropertyInfo) {}
    fun logUniqueWhatsApp(propertyInfo: PropertyInfo) {}
    fun logUniqueBookNow(propertyInfo: PropertyInfo) {}
}
