/*
 * Pairs one emirate location with the project UI models listed under it.
 */
package com.talrinia.browselisting.listing.model

import com.talrinia.common.model.LocationInfo

data class ProjectEmiratesResponse(
    val emiratesLocation: LocationInfo,
    var projectModel: List<ProjectUiModel>,
)
