/*
 * Gson fills rules and success from the matching JSON keys, and either stays null when its key is
 * absent.
 */
package com.talrinia.pm.custom_package.data

import com.google.gson.annotations.SerializedName

data class RulesResponseDto(
    @SerializedName("rules") val rules: List<RuleDto>?,
    @SerializedName("success") val success: Boolean?
)
