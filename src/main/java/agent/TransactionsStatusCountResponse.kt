/*
 * Response wrapper that holds status counts under transactionsCountData.
 */
package agent

data class TransactionsStatusCountResponse(
    val transactionsCountData: TransactionsStatusCountData
)
