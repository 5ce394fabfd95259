package com.talrinia.pm.model

import vl.c_2

/**
 * Every field is nullable, so a missing JSON key gives null rather than a failure.
 */
data class ConsumptionSummary(
    @c_2("consume_credits")
    val consumeCredits: Double?,
    @c_2("id")
    val id: Int?,
    @c_2("slug")
    val slug: String?,
    @c_2("title")
    val title: String?
)
