/*
 * Holds a permit lookup result, where only propertyAvailabilityStatus may be null.
 */
package com.talrinia.common.model.detailSearch

data class TrakheesiResponse(val permitRedirectUrl : String,
                             val propertyAvailabilityStatus : String?,
                             val registeredAgencyName : String,
                             val zoneName : String,
                             val brokerNumber : String
) {
    /**
     * True for any non-empty URL, whatever it contains.
     */
    fun isPermitNumberValid() : Boolean = permitRedirectUrl.length > 0
}
