package com.talrinia.networking.models.legion

import vl.c_2

/**
 * Only the ksa entry is modelled, and it may be null.
 */
data class Credits(
    @c_2("ksa")
    val ksa: Ksa?
) {
    /**
     * Amounts are Double, but expiringCredits is Int, so it holds whole counts only.
     */
    data class Ksa(
        @c_2("available")
        val available: Double?,
        @c_2("expiring_credits")
        val expiringCredits: Int?,
        @c_2("percentage_used")
        val percentageUsed: Double?,
        @c_2("total")
        val total: Double?,
        @c_2("used")
        val used: Double?,
        @c_2("user_id")
        val userId: Int?
    )
}
