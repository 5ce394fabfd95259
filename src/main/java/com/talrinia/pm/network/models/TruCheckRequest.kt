/*
 * Request body that nests the check data under a top-level trucheck key.
 */
package com.talrinia.pm.network.models

import com.google.gson.annotations.SerializedName

data class TruCheckRequest(
    @SerializedName("trucheck") val trucheck: TrucheckData?
)
