/*
 * Converts a search-style JSON response into a TransactionMapItemsResponse by walking hits.hits
 * and turning each entry's _source object into one TransactionItemModel. The small reader methods
 * handle absent keys without throwing: strings become empty, doubles become 0.0, and dates and the
 * property type id become null. Keys ending in a language code are built from the fallback
 * language on each lookup. That language also picks the separator used between joined location
 * names.
 */
package com.talrinia.browselisting.transactions.network

import com.talrinia.browselisting.transactions.model.TransactionItemModel
import com.talrinia.browselisting.transactions.model.TransactionMapItemsResponse
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

class TransactionMapItemsDeserializer(
    private val languageConfigurationUtils: LanguageConfigurationUtils
) : JsonDeserializer<TransactionMapItemsResponse> {

    /**
     * The locale is fixed to English so parsing does not follow the device locale.
     */
    private val dateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)

    private fun getLanguage() = languageConfigurationUtils.fallBackLanguage()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TransactionMapItemsResponse {
        val transactionItemModels = mutableListOf<TransactionItemModel>()

        // A null json, or a missing hits level, gives an empty list. Each array element must be a
        // JSON object, and a missing _source makes every field take its default.
        json?.asJsonObject
            ?.getAsJsonObject("hits")
            ?.getAsJsonArray("hits")
            ?.forEach {
                val sourceObject = it.asJsonObject.getAsJsonObject("_source")
                val bayutLeafLocationId = stringFromJson(sourceObject, "bayut_leaf_location_id")
                val mobileCampaignId = stringFromJson(sourceObject, "property_number")
                // Levels go from most specific (l6) to broadest (l3). For example, no l6, with l5
                // "A", l4 "B" and l3 "C", gives "A, B, C" when the language is not Arabic.
                val locationName = stringFromJsonKeys(
                    sourceObject, listOf(
                        "bayut_location_l6_name_${getLanguage()}",
                        "bayut_location_l5_name_${getLanguage()}",
                        "bayut_location_l4_name_${getLanguage()}",
                        "bayut_location_l3_name_${getLanguage()}"
                    )
                )
                val duration = stringFromJson(sourceObject, "rent_contract_duration_months")
                val category = stringFromJson(sourceObject, "rent_contract_renewal_status_name")
                val street = stringFromJson(sourceObject, "bayut_leaf_location_name_${getLanguage()}")
                val contractAmount = doubleFromKeyOrDefault(sourceObject, "transaction_amount")
                val longitude = doubleFromKeyOrDefault(sourceObject, "longitude")
                val latitude = doubleFromKeyOrDefault(sourceObject, "latitude")
                val buildUpArea = doubleFromKeyOrDefault(sourceObject, "builtup_area_sqm")
                val plotArea = doubleFromKeyOrDefault(sourceObject, "plot_area_sqm")
                val bedrooms = stringFromJson(sourceObject, "beds")
                val floors = stringFromJson(sourceObject, "floor")
                val dateTransactionNk = localDateTimeFromKey(sourceObject, "date_transaction_nk")
                val dateStart = localDateTimeFromKey(sourceObject, "date_start_nk")
                // These two keys are always read in English, while street above follows the
                // fallback language.
                val propertyTypeName = stringFromJson(sourceObject, "bayut_property_type_name_en")
                val areaName = stringFromJson(sourceObject, "bayut_leaf_location_name_en")
                // Unlike the other numbers, this stays null when absent instead of defaulting.
                val bayutPropertyTypeId = jsonIntPrimitiveFromKey(sourceObject, "bayut_property_type_id")
                val monthlyAmount = doubleFromKeyOrDefault(sourceObject, "contract_monthly_amount")
                val occupancyStatusName = stringFromJson(sourceObject, "occupancy_status_name")
                transactionItemModels.add(
                    TransactionItemModel(
                        leafLocationId = bayutLeafLocationId,
                        contractStatus = category,
                        contractDuration = duration,
                        locationName = locationName,
                        leafLocationName = street,
                        amount = contractAmount,
                        longitude = longitude,
                        latitude = latitude,
                        bed = bedrooms,
                        floor = floors,
                        areaSqm = buildUpArea,
                        plotAreaSqm = plotArea,
                        dateTransaction = dateTransactionNk,
                        dateContract = dateStart,
                        propertyTypeNameEN = propertyTypeName,
                        locationNameEN = areaName,
                        propertyTypeId = bayutPropertyTypeId,
                        monthlyRentAmount = monthlyAmount,
                        occupancyStatus = occupancyStatusName
                    )
                )
            }
        // Items keep the order of the hits array.
        return TransactionMapItemsResponse(transactionItemModels)
    }

    /**
     * The second parameter is the key to read, not an id value; a missing key returns null.
     */
    private fun jsonIntPrimitiveFromKey(
        sourceObject: JsonElement?,
        propertyTypeId: String
    ): Int? = sourceObject?.asJsonObject?.getAsJsonPrimitive(propertyTypeId)?.asJsonPrimitive?.asInt

    private fun stringFromJsonKeys(
        json: JsonElement?, keys: List<String>
    ): String {
        // mapNotNull drops absent keys and takeIf drops empty strings, so skipped levels never
        // leave doubled separators. Arabic uses a space followed by the Arabic comma.
        return keys.mapNotNull { key ->
            json?.asJsonObject?.getAsJsonPrimitive(key)?.asString?.takeIf { it.isNotEmpty() }
        }.joinToString(if (getLanguage() == "ar") " \u060c" else ", ")
    }

    /**
     * Only primitives are converted, so JSON null, objects and arrays give "". Numbers come back
     * as their text form.
     */
    private fun stringFromJson(
        json: JsonElement?,
        key: String
    ) = json?.asJsonObject?.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    // Takes the date part of a "date time" value; unparsable dates are expected and not reported
    private fun localDateTimeFromKey(json: JsonElement?, key: String): LocalDate? {
        // A value shaped like yyyy-MM-dd HH:mm:ss is cut at the first space before parsing. Any
        // failure yields null. A missing key makes LocalDate.parse receive null and throw, which
        // is not a parse exception, so it is logged.
        return runCatching {
            val dateString = json?.asJsonObject
                ?.getAsJsonPrimitive(key)?.asString
                ?.split(" ")?.first()
            LocalDate.parse(dateString, dateFormat)
        }.onFailure {
            if (it !is DateTimeParseException) {
                Logger.logCrashlyticsException(it)
            }
        }.getOrNull()
    }

    private fun doubleFromKeyOrDefault(json: JsonElement?, key: String): Double {
        // Numeric and string primitives both go through asString, so 12.5 and "12.5" both give
        // 12.5. Blank, non-numeric, null or absent values give 0.0, which cannot be told apart
        // from a real zero.
        return json?.asJsonObject?.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull() ?: 0.0
    }
}
