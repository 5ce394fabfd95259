package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * Both fields are nullable, so callers must handle a missing id or name.
 */
data class Language(
    @c_2("id") val id: Int?,
    @c_2("name") val name: String?
)
