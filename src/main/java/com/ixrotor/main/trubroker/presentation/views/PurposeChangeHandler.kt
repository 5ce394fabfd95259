/*
 * Applies a purpose emitted by the purpose flow to the search query and to the purpose radio
 * group.
 */
package com.ixrotor.main.trubroker.presentation.views

import com.talrinia.common.enums.PurposeEnum

class PurposeChangeHandler(private val tab: TruBrokerPropertiesTab) {

    suspend fun handle(pe: PurposeEnum) {
        val purpose = tab.searchResultsViewModel.propertySearchQueryModel.value?.purpose
        // Only a different slug updates the query and posts the model, so repeating the current
        // purpose does no query work.
        if (purpose?.slug != pe.value.slug) {
            tab.searchResultsViewModel.propertySearchQueryModel.value?.purpose = pe.value
            // Switching to rent fills a null or empty frequency with any, and an existing
            // frequency is kept.
            if (pe.value.slug == PurposeEnum.to_rent.slug) {
                val freq =
                    tab.searchResultsViewModel.propertySearchQueryModel.value?.frequency
                if (freq.isNullOrEmpty()) tab.searchResultsViewModel.propertySearchQueryModel.value?.frequency =
                    "any"
            }

            tab.searchResultsViewModel.updatePostPropertySearchQueryModelJob()
        }
        // The listener is removed while the button is checked so the programmatic check does not
        // fire the purpose change listener again, and it is then restored.
        tab.rgPropertiesPurpose.setOnCheckedChangeListener(null)
        tab.checkRespectiveRadioButton(pe)
        tab.rgPropertiesPurpose.setOnCheckedChangeListener(tab.purposeChangeListener)
    }
}
