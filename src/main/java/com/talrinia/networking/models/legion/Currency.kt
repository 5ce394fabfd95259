package com.talrinia.networking.models.legion

import vl.c_2

/**
 * Value is a String, so callers convert it before any numeric use.
 */
data class Currency(
    @c_2("name")
    val name: String?,
    @c_2("setting_id")
    val settingId: Int?,
    @c_2("value")
    val value: String?
)
