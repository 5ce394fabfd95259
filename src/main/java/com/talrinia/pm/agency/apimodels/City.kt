package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * City entry; both id and name may be absent in the payload.
 */
data class City(

    @c_2("id")
    val id: Int?,

    @c_2("name")
    val name: String?
)
