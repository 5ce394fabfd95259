package com.talrinia.pm.trubroker.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The leaderboard response. The user list may be absent, in which case callers get null.
 */
data class LeaderBoardResponseDto(
    @SerializedName("users")
    val users: List<LeaderBoardUserDto>?,

    @SerializedName("success")
    val success: Boolean?
)
