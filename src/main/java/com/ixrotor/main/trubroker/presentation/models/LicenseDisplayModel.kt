package com.ixrotor.main.trubroker.presentation.models

/**
 * One licence row of an agency profile (title, joined values, info text), under the name the
 * agency screen and its adapter use.
 */
typealias LicenseDisplayModel = AgencyLicenseNumber
