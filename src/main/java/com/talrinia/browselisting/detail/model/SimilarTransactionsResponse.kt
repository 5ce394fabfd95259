/*
 * Holds one similar-transactions record as Gson reads it: each @SerializedName gives the JSON key
 * that fills the Kotlin property beneath it.
 */
package com.talrinia.browselisting.detail.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, including the areas, amount, beds, ids and dates, so callers parse
 * numbers and dates themselves; the rent-contract start, duration and renewal status share this
 * type with the transaction fields.
 */
data class SimilarTransactionsResponse(
    @SerializedName(value = "plot_area_sqm")
    val plotArea:String,
    @SerializedName(value = "builtup_area_sqm")
    val builtUpArea:String,
    @SerializedName(value = "transaction_amount")
    val price:String,
    @SerializedName(value = "currency_sk")
    val currencySk:String,
    @SerializedName(value = "beds")
    val beds:String,
    @SerializedName(value = "bayut_leaf_location_id")
    val leafLocationId:String,
    @SerializedName(value = "bayut_leaf_location_name_en")
    val leafLocationName:String,
    @SerializedName(value = "bayut_location_l5_id")
    val parentLocationId:String,
    @SerializedName(value = "bayut_location_l5_name_en")
    val parentLocationName:String,
    @SerializedName(value = "bayut_property_type_id")
    val propertyTypeId:String,
    @SerializedName(value = "date_transaction_nk")
    val dateTransaction:String,
    @SerializedName(value = "date_start_nk")
    val dateStartNk:String,
    @SerializedName(value = "rent_contract_duration_months")
    val contractDuration:String,
    @SerializedName(value = "rent_contract_renewal_status_name")
    val contractStatus:String
)
