/*
 * On a ranking badge tap, shows a ranking sheet built from the broker's ranking and the formatted
 * agent count, both taken from the view model. It then logs the tap with the broker's id, position
 * and page.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.bottomsheets.RankingBottomSheet
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

class RankingBadgeClickHandler(
    private val fragment: TruBrokerResultsFragment
) : (TruBrokerListingModel.BrokerModel) -> Unit {
    override fun invoke(brokerModel: TruBrokerListingModel.BrokerModel) {
        val context = fragment.requireContext()
        RankingBottomSheet(
            context,
            fragment.viewModel.getBrokerRanking(brokerModel),
            fragment.viewModel.getFormattedAgentCount()
        ).show()
        fragment.viewModel.truBrokerEventLogger.logRankingBadgeClickEvent(
            brokerModel.externalId,
            brokerModel.position,
            brokerModel.pageNumber
        )
    }
}
