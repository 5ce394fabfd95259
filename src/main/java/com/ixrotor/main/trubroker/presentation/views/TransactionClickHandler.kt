package com.ixrotor.main.trubroker.presentation.views

import com.ixrotor.main.trubroker.presentation.models.ClosedDealCard
import com.talrinia.common.enums.analytics.PageNamesEnum

/**
 * Click on a closed-deal card of the transactions section: hands the loaded transaction, its
 * position and deal purpose to the section's callback, then logs the transaction click.
 */
internal class TransactionClickHandler(
    private val section: TruBrokerTransactionsSection
) : (String?, Int, String?, ClosedDealCard) -> Unit {

    override fun invoke(transactionId: String?, position: Int, dealPurpose: String?, deal: ClosedDealCard) {
        section.onTransactionCardClick(
            section.truBrokerTransactionsViewModel.getTransactionById(transactionId ?: deal.id),
            position,
            dealPurpose ?: deal.dealPurpose
        )
        section.truBrokerAnalyticsController.logTransactionClickEvent(
            closedDealCard = deal,
            transactionId = transactionId ?: deal.id,
            transactionStatus = deal.dealStatus,
            pageGroup = "transactions",
            page = PageNamesEnum.AGENT_DETAIL_PAGE,
            agentId = section.truBrokerTransactionsViewModel.agent.externalId,
            agencyId = section.truBrokerTransactionsViewModel.agent.agencyExternalId
        )
    }
}
