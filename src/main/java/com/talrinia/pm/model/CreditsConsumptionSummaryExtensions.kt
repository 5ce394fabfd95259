/*
 * Computes one product's percentage of all consumed credits, finding its entry by slug and
 * dividing by calculateTotalUsed.
 */
package com.talrinia.pm.model

fun CreditsConsumptionSummary.getUsagePercent(productSlug: String): Float {
    val totalUsed = this.calculateTotalUsed()
    val usedCredit = this.getUsedCreditByProductSlug(productSlug) ?: 0.0
    if (usedCredit <= 0 || totalUsed <= 0) {
        return 0.0f
    }
    // For example, 25 of 200 used credits gives 12.5.
    return (usedCredit / totalUsed * 100).toFloat()
}

fun CreditsConsumptionSummary.getUsedCreditByProductSlug(productSlug: String): Double? {
    return this.consumptionSummary?.firstOrNull {
        it?.slug.equals(productSlug)
    }
        ?.consumeCredits
}
