/*
 * One page of Transaction hits, with total hit and page counts.
 */
package agent

data class TransactionResponse(
    val hits: List<Transaction>,
    val nbHits: Int,
    val nbPages: Int
)
