package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * Nullable id and name; equality compares both fields, as in any data class.
 */
data class ServiceArea(
    @c_2("id") val id: Int?,
    @c_2("name") val name: String?
)
