/*
 * Reacts to each state of the description-generation resource. Loading shows the description
 * progress indicator. Success and every other status log a content generation event and hide that
 * indicator, and only success can fill in the text. The logged event carries the user's package,
 * the property type and the edit flag. These are read through null-safe chains, so missing profile
 * or ad data is passed as null.
 */
package com.talrinia.pm.ui.activity

import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.pm.network.deserializers.legion.AdTitleAndDescription
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for auto-generated description resource
 * Handles success/loading/error states and updates UI accordingly
 */
internal class FetchDescriptionCollector(
    private val activity: AdActivityApp<*>
) : FlowCollector<Resource<AdTitleAndDescription>> {
    
    override suspend fun emit(value: Resource<AdTitleAndDescription>) {
        when (value.status) {
            Status.SUCCESS -> {
                activity.viewModel.postAdEventsLogger.logContentGenerationEvent(
                    GADataLayerEnums.DESCRIPTION.value,
                    GADataLayerEnums.SUCCESS.value,
                    activity.viewModel?.userProfileFlow?.value?.data?.user?.userPackage,
                    activity.viewModel?.adInfo?.propertyType,
                    activity.isEditProperty()
                )
                activity.hideContentGenerationProgress(description = true)
                // When data or content is null nothing is set, but the progress indicator has
                // already been hidden.
                value.data?.content?.let {
                    activity.setTitleAndDescriptionIfNotSet(it, description = true)
                }
            }
            
            Status.LOADING -> {
                activity.showContentGenerationProgress(description = true)
            }
            
            else -> {
                // Every status other than SUCCESS and LOADING, including ERROR, ends up here and
                // is logged as an error.
                activity.viewModel.postAdEventsLogger.logContentGenerationEvent(
                    GADataLayerEnums.DESCRIPTION.value,
                    GADataLayerEnums.ERROR.value,
                    activity.viewModel?.userProfileFlow?.value?.data?.user?.userPackage,
                    activity.viewModel?.adInfo?.propertyType,
                    activity.isEditProperty()
                )
                activity.hideContentGenerationProgress(description = true)
            }
        }
    }
}
