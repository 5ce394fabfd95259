/*
 * Wraps one external ID string as a value with data-class equality.
 */
package com.talrinia.browselisting.repository

data class LocationExternalId(val externalID: String)
