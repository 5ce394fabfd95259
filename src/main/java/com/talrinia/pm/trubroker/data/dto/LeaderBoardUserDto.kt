/*
 * Holds one user entry of a leaderboard response as Gson reads it from JSON, with each property
 * bound by @SerializedName to its snake_case key and agency details nested in
 * LeaderBoardAgencyDto.
 */
package com.talrinia.pm.trubroker.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON simply leaves null, and callers must
 * null-check rank, score, id and the Boolean flags before use. license is typed Any?, so Gson
 * fills it with whatever JSON shape arrives, such as a map, list, string or number, and readers
 * must check its type first.
 */
data class LeaderBoardUserDto(
    @SerializedName("agency")
    val agency: LeaderBoardAgencyDto?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("description_l1")
    val descriptionL1: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("external_id")
    val externalId: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_call_tracking_enabled")
    val isCallTrackingEnabled: Boolean?,
    @SerializedName("is_credit_user")
    val isCreditUser: Boolean?,
    @SerializedName("is_email_verified")
    val isEmailVerified: Boolean?,
    @SerializedName("is_lms_enabled")
    val isLmsEnabled: Boolean?,
    @SerializedName("is_mobile_verified")
    val isMobileVerified: Boolean?,
    @SerializedName("is_nafaz_verified")
    val isNafazVerified: Boolean?,
    @SerializedName("is_package_user")
    val isPackageUser: Boolean?,
    @SerializedName("is_premium")
    val isPremium: Boolean?,
    @SerializedName("is_profile_completed")
    val isProfileCompleted: Boolean?,
    @SerializedName("is_rank_increased")
    val isRankIncreased: Boolean?,
    @SerializedName("is_tru_broker")
    val isTruBroker: Boolean?,
    @SerializedName("license")
    val license: Any?,
    @SerializedName("listings_count")
    val listingsCount: Int?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_l1")
    val nameL1: String?,
    @SerializedName("profile_image")
    val profileImage: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("tru_broker_date")
    val truBrokerDate: String?,
    @SerializedName("tru_broker_start_date")
    val truBrokerStartDate: String?,
    @SerializedName("tru_broker_streak")
    val truBrokerStreak: Int?,
    @SerializedName("user_role_within_agency")
    val userRoleWithinAgency: String?
)
