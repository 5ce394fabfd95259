package com.talrinia.networking.models.legion

import vl.c_2

/**
 * Same shape as Currency, EmailNotification and Newsletter; value stays a String whatever it
 * holds.
 */
data class AutomatedReports(
    @c_2("name")
    val name: String?,
    @c_2("setting_id")
    val settingId: Int?,
    @c_2("value")
    val value: String?
)
