package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * The id key is "setting_id", unlike the plain "id" of sibling models.
 */
data class Setting(
    @c_2("setting_id") val settingId: Int?,
    @c_2("name") val name: String?,
    @c_2("value") val value: String?
)
