/*
 * Reacts to each state of a title-generation resource for an ad. Loading shows the generation
 * progress. Success logs a success event, hides the progress and fills the title and description
 * from the returned content. Any other status logs an error event and hides the progress.
 */
package com.talrinia.pm.ui.activity

import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.pm.network.deserializers.legion.AdTitleAndDescription

internal fun AdActivityApp<*>.handleTitleResource(resource: Resource<AdTitleAndDescription>) {
    when (resource.status) {
        Status.SUCCESS -> {
            val data = resource.data

            viewModel.postAdEventsLogger.logContentGenerationEvent(
                GADataLayerEnums.TITLE.value,
                GADataLayerEnums.SUCCESS.value,
                viewModel.userProfileFlow?.value?.data?.user?.userPackage,
                viewModel.adInfo?.propertyType,
                isEditProperty()
            )
            hideContentGenerationProgress(true)
            // A success with null data or null content still logs success and hides the progress,
            // but leaves the fields as they are.
            data?.content?.let {
                setTitleAndDescriptionIfNotSet(it, true)
            }
        }

        Status.LOADING -> {
            showContentGenerationProgress(true)
        }

        else -> {
            viewModel.postAdEventsLogger.logContentGenerationEvent(
                GADataLayerEnums.TITLE.value,
                GADataLayerEnums.ERROR.value,
                viewModel.userProfileFlow?.value?.data?.user?.userPackage,
                viewModel.adInfo?.propertyType,
                isEditProperty()
            )
            hideContentGenerationProgress(true)
        }
    }
}
