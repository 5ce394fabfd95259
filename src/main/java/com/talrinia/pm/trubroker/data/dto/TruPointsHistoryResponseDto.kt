package com.talrinia.pm.trubroker.data.dto

import vl.c_2

/**
 * Only the activity list may be absent; pagination and success are non-null, so a payload missing
 * them fails to parse.
 */
data class TruPointsHistoryResponseDto(
    @c_2("tru_point_activities")
    val truPointsActivities: List<EarnedTruPointDto>?,

    @c_2("pagination")
    val pagination: Pagination,

    @c_2("success")
    val success: Boolean
)
