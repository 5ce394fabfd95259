/*
 * Hands project-information results to the fragment only for successes that carry data; loading,
 * errors and values of other types never reach it.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.browselisting.detail.model.ProjectInformationModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectInformationCollector(private val fragment: PropertyDetailFragment<*>):
    FlowCollector<Any> {

    override suspend fun emit(result: Any) {
        when (result) {
            is ApiLoading -> {
            }
            is ApiError -> {
                result.code
            }
            is ApiSuccess<*> -> {
                // A null payload is skipped, so onProjectInformationResponse only ever receives a
                // non-null ProjectInformationModel.
                val data = result.data as ProjectInformationModel?
                data?.let { fragment.onProjectInformationResponse(it) }
            }
        }
    }

}
