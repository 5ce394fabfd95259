package agent

import com.ixrotor.main.trubroker.presentation.models.DealPurposeTotals
import com.ixrotor.main.trubroker.presentation.models.TransactionSummary
import com.talrinia.common.enums.PurposeEnum

/**
 * Only the sale and rent approved totals are mapped; the wanted bucket and the pending or rejected
 * figures are dropped.
 */
fun TransactionClaimStatus.toTransactionSummary(): TransactionSummary {
    // Counts are narrowed with toInt, while amounts are passed through unchanged.
    return TransactionSummary(
        dealPurposeTotals = listOf(
            DealPurposeTotals(
                purpose = PurposeEnum.for_sale,
                countApproved = transactionsCount.forSale.approved.toInt(),
                amountApproved = transactionsAmount.forSale.approved
            ),
            DealPurposeTotals(
                purpose = PurposeEnum.to_rent,
                countApproved = transactionsCount.forRent.approved.toInt(),
                amountApproved = transactionsAmount.forRent.approved
            )
        )
    )
}
