/*
 * Gson target for a registration error body; every field is nullable, so an absent key leaves null
 * rather than a default.
 */
package com.talrinia.login.model

import com.google.gson.annotations.SerializedName

data class RegisterErrorResponse(
    @SerializedName("errors")
    val errors: Errors?,
    @SerializedName("status_code")
    val statusCode: String?,
    @SerializedName("status_text")
    val statusText: String?
) {
    data class Errors(
        @SerializedName("phoneNumber")
        val phoneNumber: String?
    )
}
