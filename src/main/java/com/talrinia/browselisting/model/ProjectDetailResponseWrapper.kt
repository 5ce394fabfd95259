/*
 * Carries a list of project detail responses, empty by default.
 */
package com.talrinia.browselisting.model

data class ProjectDetailResponseWrapper(
    val projectDetailResponses: List<ProjectDetailResponse> = listOf(),
)
