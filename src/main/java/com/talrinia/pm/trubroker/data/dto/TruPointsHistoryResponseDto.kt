/*
 * Gson-mapped body of a points history response, holding an optional activity list, pagination
 * data and a success flag.
 */
package com.talrinia.pm.trubroker.data.dto

import com.google.gson.annotations.SerializedName

data class TruPointsHistoryResponseDto(
    @SerializedName("tru_point_activities")
    val truPointsActivities: List<EarnedTruPointDto>?,

    @SerializedName("pagination")
    val pagination: Pagination,

    @SerializedName("success")
    val success: Boolean
)
