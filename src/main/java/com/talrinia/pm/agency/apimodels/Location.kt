package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * Same shape as Language; id and name may each be null.
 */
data class Location(
    @c_2("id") val id: Int?,
    @c_2("name") val name: String?
)
