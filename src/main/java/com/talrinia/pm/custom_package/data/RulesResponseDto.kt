package com.talrinia.pm.custom_package.data

import vl.c_2

/**
 * Both fields are nullable, so a missing "rules" or "success" key in the response leaves null
 * rather than failing deserialization.
 */
data class RulesResponseDto(
    @c_2("rules") val rules: List<RuleDto>?,
    @c_2("success") val success: Boolean?
)
