package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * Agency reference carrying only its id, which the payload may omit.
 */
data class Agency(
    @c_2("id")
    val id: Long?
)
