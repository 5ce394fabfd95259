/*
 * Leaderboard row for display, where only agencyName, isHighlighted and externalId are non-null.
 */
package com.talrinia.pm.trubroker.domain

data class LeaderBoardModel(
    val agencyName: String,
    val isRankIncreased: Boolean?,
    val isTruBroker: Boolean?,
    val name: String?,
    val profileImage: String?,
    val rank: Int?,
    val score: Int?,
    val isHighlighted: Boolean,
    val externalId: String,
)
