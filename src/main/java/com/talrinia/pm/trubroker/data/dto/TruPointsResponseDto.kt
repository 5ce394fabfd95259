/*
 * Gson-mapped points response whose success flag and points list may both be absent.
 */
package com.talrinia.pm.trubroker.data.dto

import com.google.gson.annotations.SerializedName

data class TruPointsResponseDto(
    @SerializedName("success")
    val success: Boolean?,

    @SerializedName("tru_points")
    val truPoints: List<EarnedTruPointDto>?
)
