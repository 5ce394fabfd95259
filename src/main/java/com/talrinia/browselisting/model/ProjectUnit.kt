/*
 * Describes one unit type in a project; Gson maps the JSON keys externalID, rooms and category
 * onto externalId, beds and categories, while price, area bounds and photos may be null.
 */
package com.talrinia.browselisting.model

import com.talrinia.common.model.Category
import com.google.gson.annotations.SerializedName

data class ProjectUnit(@SerializedName("externalID") val externalId: String,
                       @SerializedName("name") val name: String,
                       @SerializedName("rooms") val beds: Int,
                       val priceMin: Double?, val priceMax: Double?,
                       val areaMin: Double?, val areaMax: Double?,
                       @SerializedName("category") var categories: List<Category>,
                       val photos: List<ProjectUnitPhoto>?)
