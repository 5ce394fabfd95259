/*
 * Pairs claim figures counted by transactions with figures summed by amount.
 */
package agent

data class TransactionClaimStatus(
    val transactionsCount: TransactionClaims,
    val transactionsAmount: TransactionClaims
)
