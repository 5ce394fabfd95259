/*
 * Turns a JSON body holding a "responses" array into a TransactionsWrapperModel. deserialize picks
 * the transactions-only shape or the three-part shape, and hands each response to one of three
 * private parsers for the overview, popular locations or transaction items. The small JsonObject
 * and JsonElement extensions below read values so that a missing or malformed field becomes 0.0,
 * "", or null instead of an error. Localised field names are built from the fallback language
 * supplied by languageConfigurationUtils.
 */
package com.talrinia.browselisting.transactions.network

import android.annotation.SuppressLint
import com.talrinia.browselisting.transactions.model.OverviewItemModel
import com.talrinia.browselisting.transactions.model.TransactionItemModel
import com.talrinia.browselisting.transactions.model.TransactionsGraphModel
import com.talrinia.browselisting.transactions.model.TransactionsOverviewModel
import com.talrinia.browselisting.transactions.model.TransactionsOverviewModelWrapper
import com.talrinia.browselisting.transactions.model.TransactionsPopularLocationsModel
import com.talrinia.browselisting.transactions.model.TransactionsWrapperModel
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import graph.GraphEntry as ChartEntry
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * Gson calls deserialize. Each read goes through one of the safe readers, so one bad field costs
 * only that field or that item, not the whole response.
 */
@Suppress("TooGenericExceptionCaught", "SwallowedException")
class TransactionsDeserializer(
    private val languageConfigurationUtils: LanguageConfigurationUtils,
) : JsonDeserializer<TransactionsWrapperModel> {

    /**
     * Dates are parsed with a fixed English locale, so the result does not depend on the device
     * locale.
     */
    @SuppressLint("NewApi")
    private val dateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * A missing "responses" array gives an empty wrapper. Parse and index errors are logged and
     * also give an empty wrapper, so this method never throws either of them to Gson.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TransactionsWrapperModel {
        val responses = json?.asJsonObject?.getAsJsonArray("responses") ?: return TransactionsWrapperModel()
        return try {
            // A single response holds only transaction hits. Any other size is read as overview at
            // 0, hits at 1 and popular locations at 2. An array with fewer than three elements
            // ends in the IndexOutOfBoundsException handler below.
            if (responses.size() == 1) {
                val responseTransactions = deserializeTransactionItems(responses[0])
                TransactionsWrapperModel(transactionItemList = responseTransactions.toMutableList())
            } else {
                val responseTransactions = deserializeTransactionItems(responses[1])
                val responseOverview = deserializeOverview(responses[0])
                val responsePopular = deserializePopularLocations(responses[2])
                TransactionsWrapperModel(responseOverview, responsePopular, responseTransactions.toMutableList())
            }
        } catch (e: JsonParseException) {
            Logger.logCrashlyticsException(e)
            TransactionsWrapperModel()
        } catch (e: IndexOutOfBoundsException) {
            Logger.logCrashlyticsException(e)
            TransactionsWrapperModel()
        }
    }

    /**
     * Builds three headline figures (total value, average, volume), each with its percentage
     * change from the previous trend, and three chart series from the current histogram buckets.
     */
    private fun deserializeOverview(json: JsonElement?): TransactionsOverviewModelWrapper {
        val responseOverview = json
            ?.asJsonObject
            ?.getAsJsonObject("aggregations")
            ?: return TransactionsOverviewModelWrapper()

        val previousTrend = responseOverview.getAsJsonObject("previous_trend")
        val currentTrend = responseOverview.getAsJsonObject("current_trend")

        val valuePrevious = previousTrend.getValue()
        val valueCurrent = currentTrend.getValue()

        // When both totals are zero there is nothing to show, so an empty wrapper is returned and
        // the graph is skipped.
        if (valuePrevious == 0.0 && valueCurrent == 0.0) {
            return TransactionsOverviewModelWrapper()
        }

        val overviewAnnualTotalValue = OverviewItemModel(
            valueCurrent,
            valueCurrent.getPercentageChange(valuePrevious)
        )

        val averageCurrent = currentTrend.getAverage()
        val overviewAnnualAverage = OverviewItemModel(
            averageCurrent,
            averageCurrent.getPercentageChange(previousTrend.getAverage())
        )

        val volumeCurrent = currentTrend.getVolume()
        val overviewAnnualVolume = OverviewItemModel(
            volumeCurrent,
            volumeCurrent.getPercentageChange(previousTrend.getVolume())
        )

        val overviewModel = TransactionsOverviewModel(
            overviewAnnualVolume,
            overviewAnnualTotalValue,
            overviewAnnualAverage
        )

        val entriesVolume = mutableListOf<ChartEntry>()
        val entriesValue = mutableListOf<ChartEntry>()
        val entriesAverage = mutableListOf<ChartEntry>()

        // x is the bucket position and is shared by all three series, so buckets 0, 1, 2 line up
        // at the same x in each chart.
        var x = 0f
        currentTrend
            ?.getAsJsonObject("histogram")
            ?.getAsJsonArray("buckets")
            ?.forEach { element ->
                val obj = element.asJsonObject
                // The same label is reused for all three entries of a bucket. A bucket without
                // "key_as_string" gets "".
                val label = obj.jsonStringPrimitiveFromKey("key_as_string")
                entriesVolume.add(ChartEntry(x, obj.getVolume().toFloat(), label))
                entriesValue.add(ChartEntry(x, obj.getValue().toFloat(), label))
                entriesAverage.add(
                    ChartEntry(
                        x,
                        obj.getAverage().toFloat(),
                        label
                    )
                )
                x++
            }

        // Only a series with at least two points gets "$" appended to the label of its last entry.
        // A single-point series keeps its label unchanged.
        if (entriesVolume.size > 1) entriesVolume.last().label += "\$"
        if (entriesValue.size > 1) entriesValue.last().label += "\$"
        if (entriesAverage.size > 1) entriesAverage.last().label += "\$"
        val graphModel = TransactionsGraphModel(entriesVolume, entriesValue, entriesAverage)
        return TransactionsOverviewModelWrapper(overviewModel, graphModel)
    }

    /**
     * Each bucket gives a location id from "key" and a count from "doc_count", with "" and 0 when
     * they are missing. The slug is always left empty. A missing bucket array gives an empty list.
     */
    private fun deserializePopularLocations(json: JsonElement?): List<TransactionsPopularLocationsModel> {
        val buckets = json
            ?.asJsonObject
            ?.getAsJsonObject("aggregations")
            ?.getAsJsonObject("popular_locations_by_transactions")
            ?.getAsJsonArray("buckets")
        return buckets?.mapTo(mutableListOf()) {
            TransactionsPopularLocationsModel(
                locationId = it.asJsonObject?.getAsJsonPrimitive("key")?.asString ?: "",
                locationSlug = "",
                transactionCount = it.getCount()
            )
        } ?: emptyList()
    }

    /**
     * Reads every hit's "_source" into a TransactionItemModel. An item whose construction throws
     * is logged and dropped by mapNotNull, so one bad hit does not fail the list.
     */
    private fun deserializeTransactionItems(json: JsonElement?): List<TransactionItemModel> {
        return (json?.asJsonObject?.getAsJsonObject("hits")?.getAsJsonArray("hits") ?: JsonArray()).mapNotNull {
            val item = it.asJsonObject
            val source = item?.getAsJsonObject("_source")
            // Without a plain latitude, the bayut_ prefixed coordinates are used
            val hasBayut =
                source.getDoubleFromKeyOrDefault("latitude") == 0.0
            // A plain latitude that reads as 0.0 (missing, non-numeric or zero) switches both
            // coordinates to the prefixed keys and marks the item with isLocationFallback.
            val bayutPrefix = if (hasBayut) "bayut_" else ""
            val longitude = source.getDoubleFromKeyOrDefault("${bayutPrefix}longitude")
            val latitude = source.getDoubleFromKeyOrDefault("${bayutPrefix}latitude")
            kotlin.runCatching {
                TransactionItemModel(
                    leafLocationId = source.jsonStringPrimitiveFromKey("bayut_leaf_location_id"),
                    contractStatus = source.jsonStringPrimitiveFromKey("rent_contract_renewal_status_name"),
                    contractDuration = source.jsonStringPrimitiveFromKey("rent_contract_duration_months"),
                    locationName = source.stringFromJsonKeys(
                        listOf(
                            "bayut_location_l6_name_" + getLanguage(),
                            "bayut_location_l5_name_" + getLanguage(),
                            "bayut_location_l4_name_" + getLanguage(),
                            "bayut_location_l3_name_" + getLanguage()
                        )
                    ),
                    leafLocationName = source.jsonStringPrimitiveFromKey("bayut_leaf_location_name_" + getLanguage()),
                    amount = source.getDoubleFromKeyOrDefault("transaction_amount"),
                    longitude = longitude,
                    latitude = latitude,
                    isLocationFallback = hasBayut,
                    bed = source.jsonStringPrimitiveFromKey("beds"),
                    floor = source.jsonStringPrimitiveFromKey("floor"),
                    areaSqm = source.getDoubleFromKeyOrDefault("builtup_area_sqm"),
                    plotAreaSqm = source.getDoubleFromKeyOrDefault("plot_area_sqm"),
                    dateTransaction = source.localDateTimeFromKey("date_transaction_nk"),
                    dateContract = source.localDateTimeFromKey("date_start_nk"),
                    propertyTypeNameEN = source.jsonStringPrimitiveFromKey("bayut_property_type_name_en"),
                    locationNameEN = source.jsonStringPrimitiveFromKey("bayut_leaf_location_name_en"),
                    propertyTypeId = source.jsonIntPrimitiveFromKey("bayut_property_type_id"),
                    monthlyRentAmount = source.getDoubleFromKeyOrDefault("contract_monthly_amount"),
                    occupancyStatus = source.jsonStringPrimitiveFromKey("occupancy_status_name")
                )
            }.onFailure {
                Logger.logCrashlyticsException(it)
            }.getOrNull()
        }
    }

    /**
     * These three readers take the "value" of a named aggregation. They return 0.0 when the
     * object, the aggregation or its value is absent.
     */
    private fun JsonObject?.getValue(): Double {
        return this?.getAsJsonObject("transaction_amount")?.get("value").getSafeDouble()
    }

    private fun JsonObject?.getAverage(): Double {
        return this?.getAsJsonObject("avg_transaction")?.get("value").getSafeDouble()
    }

    private fun JsonObject?.getVolume(): Double {
        return this?.getAsJsonObject("no_of_transactions")?.get("value").getSafeDouble()
    }

    /**
     * Relative change against the absolute previous value, so the sign follows the direction of
     * change: 100 to 120 gives 20.0, and -50 to -25 gives 50.0.
     */
    private fun Double.getPercentageChange(before: Double): Double {
        return ((this - before) / kotlin.math.abs(before)) * 100.0
    }

    private fun JsonObject?.getDoubleFromKeyOrDefault(key: String): Double {
        return this?.get(key).getSafeDouble()
    }

    private fun JsonObject?.jsonStringPrimitiveFromKey(key: String): String {
        return this?.getAsJsonPrimitive(key)?.asString ?: ""
    }

    private fun JsonObject?.jsonIntPrimitiveFromKey(key: String): Int? {
        return this?.getAsJsonPrimitive(key).getSafeIntOrNull()
    }

    /**
     * Only the text before the first space is parsed, so a value with a time after a space still
     * parses as yyyy-MM-dd. A bad format returns null without logging. Other failures, such as a
     * missing key passing null to parse, are logged and also return null.
     */
    private fun JsonObject?.localDateTimeFromKey(key: String): LocalDate? {
        return kotlin.runCatching {
            LocalDate.parse(
                this?.getAsJsonPrimitive(key)?.asString
                    ?.split(" ")?.first(),
                dateFormat
            )
        }.onFailure {
            if (it !is DateTimeParseException)
                Logger.logCrashlyticsException(it)
        }.getOrNull()
    }

    /**
     * Looks up each key in order, drops empty results and joins the rest. With l6 and l4 present
     * this gives "l6, l4". When the language is "ar", a different separator is used.
     */
    private fun JsonElement?.stringFromJsonKeys(keys: List<String>): String {
        return keys.mapNotNull {
            this?.asJsonObject?.getAsJsonPrimitive(it)?.asString.orEmpty()
        }.filter { it.isNotEmpty() }.joinToString(
            separator = if (getLanguage() == "ar") " \u060c" else ", "
        )
    }

    private fun JsonElement?.getSafeDouble(): Double {
        return runCatching {
            this?.asString?.toDoubleOrNull() ?: 0.0
        }.onFailure {
            if (it !is NumberFormatException)
                Logger.logCrashlyticsException(it)
        }.getOrDefault(0.0)
    }

    /**
     * A primitive that does not parse as an int gives null without logging. Any other failure is
     * logged and also gives null.
     */
    private fun JsonElement?.getSafeIntOrNull(): Int? {
        return runCatching {
            this?.asJsonPrimitive?.asInt
        }.onFailure {
            if (it !is NumberFormatException)
                Logger.logCrashlyticsException(it)
        }.getOrNull()
    }

    /**
     * A missing bucket object or a missing "doc_count" is counted as 0.
     */
    private fun JsonElement?.getCount(): Int {
        return this?.asJsonObject?.getAsJsonPrimitive("doc_count")?.asInt
            ?: 0
    }

    /**
     * This is read again for every localised key, so the language in effect at each call is used.
     */
    private fun getLanguage(): String {
        return languageConfigurationUtils.fallBackLanguage()
    }
}
