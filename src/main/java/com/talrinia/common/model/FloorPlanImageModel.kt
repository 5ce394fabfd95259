/*
 * Pairs a floor plan type with its image URL as a MediaModel.
 */
package com.talrinia.common.model

data class FloorPlanImageModel (
    override var floorPlanType: String, override var floorPlanImageUrl: String
) : MediaModel()
