/*
 * Pushes each ApiResult from a project-information flow into the view model's
 * _projectInformationState, so observers always see the latest emission.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.browselisting.detail.model.ProjectInformationModel
import com.talrinia.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class ProjectInformationCollector(private val viewModel: DLDViewModelBase) :
    FlowCollector<ApiResult<ProjectInformationModel>> {
    override suspend fun emit(value: ApiResult<ProjectInformationModel>) {
        viewModel._projectInformationState.value = value
    }
}
