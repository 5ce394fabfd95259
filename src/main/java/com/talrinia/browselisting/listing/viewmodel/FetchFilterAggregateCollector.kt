/*
 * Collects filter-aggregate results for a search and passes successful ones to the view model's
 * inline filter processing; any result that is not ApiSuccess is dropped. If the response reports
 * a nonzero maximum price, that maximum is first replaced with the price of the first hit from an
 * Algolia price-aggregate query. The query is built from the current filters without price.
 * Otherwise the response is processed unchanged.
 */
package com.talrinia.browselisting.listing.viewmodel

import android.content.Context
import com.algolia.search.saas.AlgoliaException
import com.talrinia.browselisting.model.FilterResponseModel
import com.talrinia.browselisting.model.PriceMax
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertySearchQueryModel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class FetchFilterAggregateCollector(
    private val context: Context?,
    private val viewModel: SearchResultsViewModelBase,
    private val searchQueryModel: PropertySearchQueryModel
) : FlowCollector<ApiResult<FilterResponseModel>> {

    override suspend fun emit(result: ApiResult<FilterResponseModel>) {
        if (result is ApiSuccess) {
            val filterResponseModel = result.data
            // With no context, the filter string cannot be built, so the query runs with an empty
            // filter.
            val filterString = context?.let {
                viewModel.makeSearchQueryFiltersWithoutPrice(
                    it,
                    searchQueryModel,
                    viewModel.getAreaUnitForSearch(),
                    viewModel.currencyRepository.getDefaultCurrencyUnit()
                )
            } ?: ""

            if (filterResponseModel.aggregations.priceMax.value != 0.0) {
                viewModel.getAlgoliaManager().getPriceAggregate(
                    { response: JSONObject?, error: AlgoliaException? ->
                        if (error == null) {
                            val hits = response?.optJSONArray("hits")
                            // Example: hits [{"price": 2500000}] gives 2500000.0, while a missing
                            // array, an empty array or an absent price gives 0.0.
                            val max = hits?.optJSONObject(0)?.optDouble("price", 0.0) ?: 0.0
                            filterResponseModel.aggregations.priceMax = PriceMax(max)
                            viewModel.processInlineFilterData(filterResponseModel, searchQueryModel)
                        }
                    },
                    filterString,
                    ""
                )
            } else {
                viewModel.processInlineFilterData(filterResponseModel, searchQueryModel)
            }
        }
    }
}
