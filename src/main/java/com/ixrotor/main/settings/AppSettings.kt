package com.ixrotor.main.settings

/**
 * The user's chosen area unit and currency, one row of the app_settings table. An id of 0 makes
 * the insert add a new row; the newest row is the one read back.
 */
class AppSettings(
    var areaUnit: String,
    var currencyUnit: String
) {
    var id: Int = 0
}
