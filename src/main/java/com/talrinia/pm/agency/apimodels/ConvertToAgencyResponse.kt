package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * Reply to converting a user to an agency; success may be null.
 */
data class ConvertToAgencyResponse(
    @c_2("user")
    val user: User?,
    @c_2("success")
    val success: Boolean?)
