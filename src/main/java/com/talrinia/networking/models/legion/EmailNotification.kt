package com.talrinia.networking.models.legion

import vl.c_2

/**
 * Value is a String, so callers parse it before any flag-like use.
 */
data class EmailNotification(
    @c_2("name")
    val name: String?,
    @c_2("setting_id")
    val settingId: Int?,
    @c_2("value")
    val value: String?
)
