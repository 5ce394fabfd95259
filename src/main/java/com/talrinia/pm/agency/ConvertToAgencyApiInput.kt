package com.talrinia.pm.agency

import vl.c_2

/**
 * Request body sent to convert a user to an agency; the user may be omitted.
 */
data class ConvertToAgencyApiInput(
    @c_2("user")
    val user: User? = null,
)
