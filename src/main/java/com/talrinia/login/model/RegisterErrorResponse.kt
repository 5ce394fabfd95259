package com.talrinia.login.model

import vl.c_2

/**
 * Every field is nullable, so any part of the error body may be missing.
 */
data class RegisterErrorResponse(
    @c_2("errors")
    val errors: Errors?,
    @c_2("status_code")
    val statusCode: String?,
    @c_2("status_text")
    val statusText: String?
) {
    data class Errors(
        @c_2("phoneNumber")
        val phoneNumber: String?
    )
}
