package com.talrinia.browselisting.listing.model

/**
 * Response containing just project IDs.
 */
data class ProjectIdResponse(
    val totalCount: Int,
    val data: List<String>
)
