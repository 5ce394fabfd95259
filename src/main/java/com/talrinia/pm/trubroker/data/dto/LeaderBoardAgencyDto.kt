package com.talrinia.pm.trubroker.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The agency of a leaderboard entry. Both names are nullable; name_l1 is the secondary-language
 * name.
 */
data class LeaderBoardAgencyDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_l1")
    val nameL1: String?
)
