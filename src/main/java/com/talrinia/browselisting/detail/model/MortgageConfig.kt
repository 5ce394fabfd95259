/*
 * Holds the inputs of a mortgage calculation, each with its lower and upper bound, plus two
 * computed results; every field is mutable, so callers update one instance in place.
 */
package com.talrinia.browselisting.detail.model

data class MortgageConfig (
    var totalAmount: Int,
    var minLoanPeriod: Int,
    var maxLoanPeriod: Int,
    var loanPeriod: Int,
    var minDownPayment: Int,
    var maxDownPayment: Int,
    var downPayment: Int,
    var minInterestRate: Double,
    var maxInterestRate: Double,
    var interestRate: Double
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it; it stays 0.0 until
     * assigned.
     */
    var monthlyInterest: Double = 0.0
    var totalPayableInterest: Double = 0.0

    override fun toString(): String {
        return "TA:$totalAmount" +
                "-MLP:${minLoanPeriod}" +
                "-MLP:${maxLoanPeriod}" +
                "-LP:$loanPeriod" +
                "-MDP:${minDownPayment}" +
                "-MDP:${maxDownPayment}" +
                "-DP:${downPayment}" +
                "-MIR:${minInterestRate}" +
                "-MIR:${maxInterestRate}" +
                "-IR:${interestRate}" +
                "-MI:${monthlyInterest}" +
                "-TPI:${totalPayableInterest}"
    }
}
