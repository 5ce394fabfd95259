/*
 * Holds one license record; only authority and number are read-only.
 */
package com.talrinia.common.model.useraccounts

data class LicenseNumber(
    val authority: String,
    val number: String?,
    var id: Int? = null,
    var endDate: String? = null,
    var certificateLink: String? = null
)
