/*
 * Converts a search-response JSON body into a list of transaction items, one per object in its
 * "hits" array. deserialize wraps deserializeTransactionItems, which builds each item through the
 * extension helpers below. Those helpers turn missing or unreadable fields into 0.0, an empty
 * string or null instead of failing. A failure while building one item drops and logs only that
 * item, while a JsonParseException or IndexOutOfBoundsException escaping the whole pass yields an
 * empty hits list.
 */
package com.talrinia.browselisting.transactions.network

import com.talrinia.browselisting.transactions.model.TransactionItemModel
import com.talrinia.browselisting.transactions.model.TransactionsItemResponse
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * Deserializer class to convert JSON to an array model
 */
internal class TransactionsItemResponseDeserializer(
    private val languageConfigurationUtils: LanguageConfigurationUtils
) : JsonDeserializer<TransactionsItemResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TransactionsItemResponse {
        // Only these two exception types are caught here; anything else thrown during parsing
        // reaches the caller.
        return try {
            TransactionsItemResponse(hits = deserializeTransactionItems(json))
        } catch (je: JsonParseException) {
            Logger.logCrashlyticsException(je)
            TransactionsItemResponse(hits = emptyList())
        } catch (ie: IndexOutOfBoundsException) {
            Logger.logCrashlyticsException(ie)
            TransactionsItemResponse(hits = emptyList())
        }
    }

    /**
     * Matches only the date part, because localDateTimeFromKey cuts off any text after the first
     * space before using this pattern.
     */
    private val dateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)


    private fun deserializeTransactionItems(json: JsonElement?): List<TransactionItemModel> {
        val bodyObj = json?.asJsonObject
        // A body without a "hits" array gives an empty list rather than an error, and array
        // entries that are not objects are skipped below.
        val hitsList = bodyObj?.getAsJsonArray("hits") ?: return emptyList()
        val transactionItemModels = mutableListOf<TransactionItemModel>()
        hitsList.forEach {
            val itemObj = it as? JsonObject ?: return@forEach
            // Items without their own coordinates carry them under prefixed keys
            val usePrefixedCoordinates =
                (itemObj.getDoubleFromKeyOrDefault("latitude") == 0.0)
            // A latitude of 0.0 covers a missing key, a non-numeric value and a literal zero
            // alike. In each case both coordinates are read from the prefixed keys and the item is
            // flagged as a fallback. For example, "latitude": "0" with prefixed values 25.2 and
            // 55.3 gives those values and isLocationFallback true.
            val coordinatePrefix = if (usePrefixedCoordinates) "bayut_" else ""
            val longitude = itemObj.getDoubleFromKeyOrDefault(coordinatePrefix + "longitude")
            val latitude = itemObj.getDoubleFromKeyOrDefault(coordinatePrefix + "latitude")
            // Building inside runCatching keeps one bad item from stopping the loop: a field whose
            // value is not a JSON primitive makes getAsJsonPrimitive throw, and only that item is
            // logged and left out.
            val hitTransactionModel = kotlin.runCatching {
                TransactionItemModel(
                    leafLocationId = itemObj.jsonStringPrimitiveFromKey("bayut_leaf_location_id"),
                    locationName = itemObj.stringFromJsonKeys(
                        keys = listOf(
                            "bayut_location_l6_name_" + getLanguage(),
                            "bayut_location_l5_name_" + getLanguage(),
                            "bayut_location_l4_name_" + getLanguage(),
                            "bayut_location_l3_name_" + getLanguage()
                        )
                    ),
                    contractDuration = itemObj.jsonStringPrimitiveFromKey("rent_contract_duration_months"),
                    contractStatus = itemObj.jsonStringPrimitiveFromKey(
                        "rent_contract_renewal_status_name"
                    ),
                    leafLocationName = itemObj.jsonStringPrimitiveFromKey(
                        "bayut_leaf_location_name_" + getLanguage()
                    ),
                    amount = itemObj.getDoubleFromKeyOrDefault("transaction_amount"),
                    areaSqm = itemObj.getDoubleFromKeyOrDefault("builtup_area_sqm"),
                    plotAreaSqm = itemObj.getDoubleFromKeyOrDefault("plot_area_sqm"),
                    bed = itemObj.jsonStringPrimitiveFromKey("beds"),
                    floor = itemObj.jsonStringPrimitiveFromKey("floor"),
                    dateTransaction = itemObj.localDateTimeFromKey("date_transaction_nk"),
                    dateContract = itemObj.localDateTimeFromKey("date_start_nk"),
                    propertyTypeNameEN = itemObj.jsonStringPrimitiveFromKey(
                        "bayut_property_type_name_en"
                    ),
                    locationNameEN = itemObj.jsonStringPrimitiveFromKey(
                        "bayut_leaf_location_name_en"
                    ),
                    propertyTypeId = itemObj.jsonIntPrimitiveFromKey("bayut_property_type_id"),
                    monthlyRentAmount = itemObj.getDoubleFromKeyOrDefault("contract_monthly_amount"),
                    occupancyStatus = itemObj.jsonStringPrimitiveFromKey("occupancy_status_name"),
                    latitude = latitude,
                    longitude = longitude,
                    isLocationFallback = usePrefixedCoordinates
                )
            }
            // Failures are logged and their items discarded, so the result keeps the hits order
            // minus dropped items.
            hitTransactionModel.exceptionOrNull()?.let {
                Logger.logCrashlyticsException(it)
            }
            hitTransactionModel.getOrNull()?.let { itemModel ->
                transactionItemModels.add(
                    itemModel
                )
            }
        }
        return transactionItemModels
    }

    private fun JsonObject?.getDoubleFromKeyOrDefault(
        key: String,
    ): Double {
        // Missing keys and non-numeric values both come back as 0.0, so a real zero cannot be told
        // apart; the latitude check above relies on this.
        return getSafeDouble(this?.get(key))
    }

    private fun getLanguage(): String {
        return languageConfigurationUtils.fallBackLanguage()
    }

    /**
     * Reads the element as text and then parses it, so numbers sent as JSON strings or as JSON
     * numbers both work. Text that doesn't parse gives 0.0 silently, and any other failure, such
     * as reading an object as a string, is logged and also gives 0.0.
     */
    private fun getSafeDouble(element: JsonElement?): Double {
        val safeDouble = kotlin.runCatching {
            element?.asString?.toDoubleOrNull() ?: 0.0
        }.onFailure {
            if (it !is NumberFormatException) {
                Logger.logCrashlyticsException(it)
            }
        }.getOrDefault(0.0)
        return safeDouble
    }

    /**
     * A missing element gives null. A value that is not a valid integer, such as an empty string,
     * throws NumberFormatException and gives null without logging. Other failures are logged
     * before returning null.
     */
    private fun getSafeIntOrNull(element: JsonElement?): Int? {
        val safeInt = kotlin.runCatching {
            element?.asJsonPrimitive?.asInt
        }.onFailure {
            if (it !is NumberFormatException) { //Empty Strings break the parsing
                Logger.logCrashlyticsException(it)
            }
        }.getOrNull()
        return safeInt
    }

    private fun JsonObject?.jsonIntPrimitiveFromKey(key: String): Int? {
        return getSafeIntOrNull(this?.getAsJsonPrimitive(key))
    }

    private fun JsonObject?.jsonStringPrimitiveFromKey(key: String): String {
        return this?.getAsJsonPrimitive(key)?.asString ?: ""
    }

    /**
     * Keeps the text before the first space and parses it as yyyy-MM-dd, returning null on any
     * failure. A malformed date is not logged. A missing key passes null to LocalDate.parse, whose
     * failure is not a DateTimeParseException, so it is logged.
     */
    private fun JsonObject?.localDateTimeFromKey(key: String): LocalDate? {
        return kotlin.runCatching {
            val transactionDateTimeStr = this?.getAsJsonPrimitive(key)?.asString
            val date = transactionDateTimeStr?.split(" ")?.first()
            LocalDate.parse(date, dateFormat)
        }.onFailure {
            if (it !is DateTimeParseException) {
                Logger.logCrashlyticsException(it)
            }
        }.getOrNull()
    }

    /**
     * Collects location level names from l6 down to l3, dropping missing and empty ones, and joins
     * the rest. For example, l6 absent and l5, l4, l3 set to "A", "B", "C" gives "A, B, C" for a
     * non-Arabic language.
     */
    private fun JsonElement?.stringFromJsonKeys(keys: List<String>): String {
        val displayList = keys.mapNotNull {
            this?.asJsonObject?.getAsJsonPrimitive(it)?.asString
                ?.takeIf { value -> value.isNotEmpty() }
        }
        // Arabic uses a space followed by the Arabic comma; every other language uses a comma and
        // a space.
        val separator = when (getLanguage()) {
            "ar" -> {
                " ،"
            }
            else -> {
                ", "
            }
        }
        return displayList.joinToString(separator = separator)
    }

}
