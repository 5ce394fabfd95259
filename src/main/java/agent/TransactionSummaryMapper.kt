/*
 * Turns claim totals into a TransactionSummary with two entries, sale first and rent second. Each
 * entry takes only the approved count, converted to Int, and the approved amount. Wanted figures,
 * and pending or rejected figures, do not reach the summary.
 */
package agent

import com.ixrotor.main.trubroker.presentation.models.Transactions
import com.ixrotor.main.trubroker.presentation.models.TransactionSummary
import com.talrinia.common.enums.PurposeEnum

fun TransactionClaimStatus.toTransactionSummary(): TransactionSummary {
    return TransactionSummary(
        transactions = listOf(
            Transactions(
                dealPurpose = PurposeEnum.for_sale,
                totalDealsCount = transactionsCount.forSale.approved.toInt(),
                totalDealsAmount = transactionsAmount.forSale.approved
            ),
            Transactions(
                dealPurpose = PurposeEnum.to_rent,
                totalDealsCount = transactionsCount.forRent.approved.toInt(),
                totalDealsAmount = transactionsAmount.forRent.approved
            )
        )
    )
}
