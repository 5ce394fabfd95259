/*
 * Builds the transaction overview from an aggregation response holding a previous and a current
 * trend. deserializeOverview derives three headline figures (total value, average and volume),
 * each with its percentage change from the previous trend. It then turns the current trend's
 * histogram buckets into three parallel graph series. Every field reader goes through
 * getSafeDouble, so missing or unreadable numbers count as 0.0. When both trends' total values are
 * zero, or when a JsonParseException or IndexOutOfBoundsException escapes, an empty wrapper is
 * returned.
 */
package com.talrinia.browselisting.transactions.network

import com.talrinia.browselisting.transactions.model.OverviewItemModel
import com.talrinia.browselisting.transactions.model.TransactionsGraphModel
import com.talrinia.browselisting.transactions.model.TransactionsOverviewModel
import com.talrinia.browselisting.transactions.model.TransactionsOverviewModelWrapper
import com.talrinia.common.util.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import graph.GraphEntry
import java.lang.reflect.Type
import kotlin.math.abs

class TransactionsOverviewDeserializer : JsonDeserializer<TransactionsOverviewModelWrapper> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TransactionsOverviewModelWrapper {
        // Only these two exception types are caught; anything else thrown during parsing reaches
        // the caller.
        return try {
            deserializeOverview(json)
        } catch (je: JsonParseException) {
            Logger.logCrashlyticsException(je)
            TransactionsOverviewModelWrapper()
        } catch (ie: IndexOutOfBoundsException) {
            Logger.logCrashlyticsException(ie)
            TransactionsOverviewModelWrapper()
        }
    }

    private fun deserializeOverview(json: JsonElement?): TransactionsOverviewModelWrapper {
        val aggregations = json?.asJsonObject?.getAsJsonObject("aggregations")
            ?: return TransactionsOverviewModelWrapper()
        // A missing trend object is null here; the readers below accept null and report 0.0 for
        // it.
        val previousTrend = aggregations.getAsJsonObject("previous_trend")
        val currentTrend = aggregations.getAsJsonObject("current_trend")

        val previousMonthValue = previousTrend.getValue()
        val currentMonthValue = currentTrend.getValue()
        // Only the total values decide this: when both are 0.0 the empty wrapper is returned even
        // if averages or volumes are non-zero.
        if (previousMonthValue == 0.0 && currentMonthValue == 0.0) {
            return TransactionsOverviewModelWrapper()
        }
        val avgPriceModel = OverviewItemModel(
            data = currentMonthValue,
            percentChange = getPercentageChange(
                previousValue = previousMonthValue,
                currentValue = currentMonthValue
            )
        )
        val currentAverage = currentTrend.getAverage()
        val currentMonthAvg = OverviewItemModel(
            data = currentAverage,
            percentChange = getPercentageChange(
                previousValue = previousTrend.getAverage(),
                currentValue = currentAverage
            ),
        )
        val currentVolume = currentTrend.getVolume()
        val noOfTxnModel = OverviewItemModel(
            data = currentVolume,
            percentChange = getPercentageChange(
                previousValue = previousTrend.getVolume(),
                currentValue = currentVolume
            )
        )
        val monthlyDetails = TransactionsOverviewModel(
            volume = noOfTxnModel,
            value = avgPriceModel,
            average = currentMonthAvg
        )

        val volumeScrollGraphEntries: MutableList<GraphEntry> = mutableListOf()
        val valueScrollGraphEntries: MutableList<GraphEntry> = mutableListOf()
        val averageScrollGraphEntries: MutableList<GraphEntry> = mutableListOf()
        // Graph entries come from the current trend only. Each bucket's position becomes the x
        // value and its key_as_string the label, so the three series stay aligned index by index.
        // A missing histogram leaves all three lists empty.
        currentTrend
            ?.getAsJsonObject("histogram")
            ?.getAsJsonArray("buckets")
            ?.forEachIndexed { index: Int, jsonElement: JsonElement ->
                val dateString = jsonElement.asJsonObject.jsonStringPrimitiveFromKey("key_as_string")
                volumeScrollGraphEntries.add(
                    GraphEntry(
                        x = index.toFloat(),
                        y = jsonElement.asJsonObject.getVolume().toFloat(),
                        label = dateString
                    )
                )
                valueScrollGraphEntries.add(
                    GraphEntry(
                        x = index.toFloat(),
                        y = jsonElement.asJsonObject.getValue().toFloat(),
                        label = dateString
                    )
                )
                averageScrollGraphEntries.add(
                    GraphEntry(
                        x = index.toFloat(),
                        y = jsonElement.asJsonObject.getAverage().toFloat(),
                        label = dateString
                    )
                )
            }

        // The last label of a series gets "$" appended only when the series has at least two
        // entries; a single entry keeps its plain label.
        if (volumeScrollGraphEntries.size > 1) {
            volumeScrollGraphEntries.last().label += "$"
        }
        if (valueScrollGraphEntries.size > 1) {
            valueScrollGraphEntries.last().label += "$"
        }
        if (averageScrollGraphEntries.size > 1) {
            averageScrollGraphEntries.last().label += "$"
        }

        val graphModel = TransactionsGraphModel(
            graphNumberOfTransactions = volumeScrollGraphEntries,
            graphTransactionAmount = valueScrollGraphEntries,
            graphAverageTransactionAmount = averageScrollGraphEntries
        )
        return TransactionsOverviewModelWrapper(
            overviewModel = monthlyDetails,
            graphModel = graphModel
        )
    }

    /**
     * These three readers differ only in the aggregation name; each takes that aggregation's
     * "value" field through getSafeDouble.
     */
    private fun JsonObject?.getValue(): Double {
        return getSafeDouble(this?.getAsJsonObject("transaction_amount")?.get("value"))
    }

    private fun JsonObject?.getAverage(): Double {
        return getSafeDouble(this?.getAsJsonObject("avg_transaction")?.get("value"))
    }

    private fun JsonObject?.getVolume(): Double {
        return getSafeDouble(this?.getAsJsonObject("no_of_transactions")?.get("value"))
    }

    /**
     * Parses the element's text as a double. Unparseable text gives 0.0 without logging, and any
     * other failure is logged and also gives 0.0.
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
     * A missing label becomes an empty string.
     */
    private fun JsonObject?.jsonStringPrimitiveFromKey(key: String): String {
        return this?.getAsJsonPrimitive(key)?.asString ?: ""
    }

    /**
     * Divides by the absolute previous value so the sign follows the direction of change even when
     * the previous value is negative. For example, previous 200 and current 250 give 25.0, and
     * previous -100 and current -50 give 50.0. A zero previous value returns 0.0 instead of
     * dividing by zero.
     */
    private fun getPercentageChange(
        previousValue: Double,
        currentValue: Double
    ): Double {
        val divisionMultiplicationFactor = abs(previousValue)
        if (divisionMultiplicationFactor == 0.0) {
            return 0.0
        }
        return ((currentValue - previousValue) / divisionMultiplicationFactor) * 100.0
    }

}
