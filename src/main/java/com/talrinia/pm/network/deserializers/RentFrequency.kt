package com.talrinia.pm.network.deserializers

import vl.c_2

/**
 * Every field is nullable, so a partial object is accepted when keys are missing.
 */
data class RentFrequency(

    @c_2("id")
    val id: Int?,

    @c_2("name")
    val name: String?,

    @c_2("slug")
    val slug: String?

)
