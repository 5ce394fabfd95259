/*
 * Agency results, together with the total number of matching hits.
 */
package agent

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

data class TruBrokerAgencyResponse(
    val nbHits: Int,
    val agencies: List<TruBrokerListingModel.AgencyModel>,
)
