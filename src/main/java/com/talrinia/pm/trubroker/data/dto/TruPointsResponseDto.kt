package com.talrinia.pm.trubroker.data.dto

import vl.c_2

/**
 * Both fields are nullable, so a payload lacking either still parses; callers must handle null.
 */
data class TruPointsResponseDto(
    @c_2("success")
    val success: Boolean?,

    @c_2("tru_points")
    val truPoints: List<EarnedTruPointDto>?
)
