/*
 * Holds a building's detail fields, each read by Gson from the snake_case key in its annotation,
 * and Parcelize lets the object travel in Intents or Bundles.
 */
package com.talrinia.common.model.detailSearch.buildingDetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Counts and areas such as floors or square metres are typed String, so callers must parse them
 * before arithmetic and handle null or non-numeric text; the name comes in separate Arabic and
 * English fields.
 */
@Parcelize
data class Source(

	@field:SerializedName("building_name_ar")
	val buildingNameAr: String? = null,

	@field:SerializedName("building_builtup_area_sqm")
	val buildingBuiltupAreaSqm: String? = null,

	@field:SerializedName("project_status")
	val projectStatus: String? = null,

	@field:SerializedName("building_name_en")
	val buildingNameEn: String? = null,

	@field:SerializedName("building_offices")
	val buildingOffices: String? = null,

	@field:SerializedName("building_car_parks")
	val buildingCarParks: String? = null,

	@field:SerializedName("building_elevators")
	val buildingElevators: String? = null,

	@field:SerializedName("building_rooms")
	val buildingRooms: String? = null,

	@field:SerializedName("date_built_nk")
	val dateBuiltNk: String? = null,

	@field:SerializedName("building_floors")
	val buildingFloors: String? = null,

	@field:SerializedName("building_swimming_pools")
	val buildingSwimmingPools: String? = null,

	@field:SerializedName("building_shops")
	val buildingShops: String? = null
) : Parcelable
