/*
 * Gson request body holding an optional user under the "user" key.
 */
package com.talrinia.pm.agency

import com.google.gson.annotations.SerializedName

data class ConvertToAgencyApiInput(
    @SerializedName("user")
    val user: User? = null,
)
