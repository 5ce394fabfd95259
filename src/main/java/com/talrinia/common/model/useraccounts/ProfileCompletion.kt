/*
 * Maps a profile-completion JSON object through Gson; keys ending in _l1 carry second-language
 * text.
 */
package com.talrinia.common.model.useraccounts

import com.google.gson.annotations.SerializedName

data class ProfileCompletion(
    @SerializedName("applicable")
    val applicable: Boolean?,
    @SerializedName("classification")
    val classification: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("message_l1")
    val messageL1: String?,
    @SerializedName("score")
    var score: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_l1")
    val titleL1: String?,
    @SerializedName("is_profile_completed")
    var isProfileCompleted: Boolean?,
)
