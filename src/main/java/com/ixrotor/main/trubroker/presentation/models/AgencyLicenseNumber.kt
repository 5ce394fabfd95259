package com.ixrotor.main.trubroker.presentation.models

/**
 * Model class to represent a license entry.
 */
data class AgencyLicenseNumber(
    val licenseTitle: String,
    val licenseValue: String,
    val licenseInfo: String
)
