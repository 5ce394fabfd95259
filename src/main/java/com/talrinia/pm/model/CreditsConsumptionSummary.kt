/*
 * Gson-mapped credit balance whose per-product consumption entries are summed into a total of
 * credits used.
 */
package com.talrinia.pm.model

import com.google.gson.annotations.SerializedName

data class CreditsConsumptionSummary(
    @SerializedName("available")
    val available: Double?,
    @SerializedName("consumption_summary")
    val consumptionSummary: MutableList<ConsumptionSummary?>?,
    @SerializedName("total")
    val total: Double?
) {
    fun calculateTotalUsed(): Double {
        // A null list yields 0.0, and null entries count as zero.
        return consumptionSummary?.fold(0.0) { acc, summary ->
            acc + (summary?.consumeCredits ?: 0.0)
        } ?: 0.0
    }
}
