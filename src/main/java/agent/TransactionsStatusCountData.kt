/*
 * Number of transactions in each status: pending, rejected and approved.
 */
package agent

data class TransactionsStatusCountData(
    val pending: Int,
    val rejected: Int,
    val approved: Int
)
