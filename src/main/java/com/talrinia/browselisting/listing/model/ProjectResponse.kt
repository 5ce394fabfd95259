/*
 * Carries a list of project models alongside a separate total count.
 */
package com.talrinia.browselisting.listing.model

import com.talrinia.common.projects.data.ProjectModel

data class ProjectResponse(
    val totalCount: Int,
    val data: List<ProjectModel>
)
