/*
 * Rebuilds the tab's property search query from its filter query string, then syncs the purpose
 * selection. The helper first fills the view model's query model from the filters. A non-empty
 * category parameter then sets the property type and its parent id. Finally, the query model's
 * purpose slug decides which purpose the tab is updated to.
 */
package com.ixrotor.main.trubroker.presentation.views

import com.ixrotor.main.utils.PropertySearchQueryHelper
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum

class ApplyQueryFilters(private val tab: TruBrokerPropertiesTab) {

    suspend fun run() {
        PropertySearchQueryHelper().mapSearchQueryModelForQueryString(
            tab.context,
            tab.searchResultsViewModel.currencyRepository,
            tab.searchResultsViewModel.areaRepository,
            tab.searchResultsViewModel.propertySearchQueryModel,
            tab.searchResultsViewModel.locationsRepository,
            tab.searchResultsViewModel.agencyRepository,
            tab.searchResultsViewModel.areaUnitConstraints,
            tab.filters,
            ""
        )
        // A missing or empty category leaves the type fields as the helper set them.
        val catVal = tab.filters.getQueryParameter("category")
        if (!catVal.isNullOrEmpty()) {
            tab.searchResultsViewModel.propertySearchQueryModel?.apply {
                // Falls back to the residential type id when the slug matches no property type or
                // that type has no parent id.
                this.setTypeParentId(
                    tab.searchResultsViewModel.getPropertyTypeBySlug(catVal)?.parentId
                        ?: PropertyTypeEnum.RESIDENTIAL.typeId
                )
            }
            tab.searchResultsViewModel.propertySearchQueryModel?.propertyType =
                tab.searchResultsViewModel.getPropertyTypeBySlug(catVal)
        }
        // Any slug other than rent or sale, including a null model or purpose, maps to all.
        when (tab.searchResultsViewModel.propertySearchQueryModel?.purpose?.slug) {
            PurposeEnum.to_rent.slug -> {
                tab.updatePurpose(PurposeEnum.to_rent)
            }

            PurposeEnum.for_sale.slug -> {
                tab.updatePurpose(PurposeEnum.for_sale)
            }

            else -> {
                tab.updatePurpose(PurposeEnum.all)
            }
        }
    }
}
