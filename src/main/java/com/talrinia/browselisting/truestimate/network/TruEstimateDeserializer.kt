/*
 * Turns a Gson JSON object into a TruEstimateDataModel, reading each field as quote-stripped text
 * through a local helper and falling back to empty strings. The property type id decides which
 * source fields fill the area and plot area before the model is built from positional arguments.
 */
package com.talrinia.browselisting.truestimate.network

import com.talrinia.browselisting.model.truestimate.TruEstimateDataModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TruEstimateDeserializer : JsonDeserializer<TruEstimateDataModel> {
    /**
     * A null element yields a model of empty strings and a zero service charge, while a non-object
     * element makes asJsonObject throw.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TruEstimateDataModel {

        val jsonObj = json?.asJsonObject

        // Value of a non-null field as text, with quotes removed
        fun str(key: String): String? =
            jsonObj?.get(key)?.takeIf { !it.isJsonNull }?.toString()?.replace("\"", "")

        // An absent type id becomes empty, so neither area rule below matches and built_up_area is
        // used.
        val propertyTypeId = str("bayut_property_type_id") ?: ""

        //areaSqFeet
        var areaSqFeet = when (propertyTypeId) {
            "21", "4" -> str("area_total_sqft")
            else -> null
        } ?: str("built_up_area") ?: ""

        //plotAreaSqFeet
        val totalArea = when (propertyTypeId) {
            "3", "19", "25" -> str("area_total_sqft")?.also {
                // with a total area present, the built-up area replaces the area in square feet
                str("area_build_up_sqft")?.let { areaSqFeet = it }
            }
            else -> null
        } ?: ""
        // plot_area wins over the type-based total; for type "3" with area_total_sqft 1200 and
        // area_build_up_sqft 900 but no plot_area, plot area is 1200 and area is 900.
        val plotAreaSqFeet = str("plot_area") ?: totalArea

        // Arguments are positional, so their order must follow the model's constructor; for each
        // status-like field the "_sk" key is tried before the plain key.
        val response = TruEstimateDataModel(

            //userId, bayutLocationId, propertyTypeId, propertyNumber, dewaPremiseNumber, titleDeedNumber
            str("user_id") ?: "",
            str("bayut_location_id") ?: "",
            propertyTypeId,
            str("property_number") ?: "",
            str("dewa_premise_number")?.replace("]", "")?.replace("[", "") ?: "",
            str("title_deed_number") ?: "",

            //titleDeedYear, titleDeedType, bedrooms, bathrooms, areaSqFeet,
            str("title_deed_year") ?: "",
            str("title_deed_type") ?: "",
            str("num_bedrooms") ?: "",
            "",
            areaSqFeet,

            //plotAreaSqFeet
            plotAreaSqFeet,

            //mortgageStatus
            str("property_finance_status_sk") ?: str("mortgage_status") ?: "",

            //propertyView
            str("property_view_sk") ?: str("property_view") ?: "",

            //propertyUpgradation
            str("upgradation_sk") ?: str("upgradation") ?: "",

            //furnishingStatus
            str("furnishing_status_sk") ?: str("furnishing_status") ?: "",

            //propertyCondition
            str("property_completion_status_sk") ?: str("property_completion_status") ?: "",

            //communityL3Id
            str("community_l3_id") ?: "",

            //community-service charge
            jsonObj?.get("service_charge_sqft_amount")
                ?.takeUnless { it.isJsonNull }
                ?.asDouble ?: 0.0
        )

        return response
    }

}
