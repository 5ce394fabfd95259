/*
 * Turns a cluster aggregation response into map features: one point per bucket carrying its
 * document count, plus the bounding box of all points and the summed count. The bounds and total
 * are accumulated in local variables while the buckets are mapped, so they cover exactly the
 * buckets that produced a feature. Missing structure or no usable buckets gives a default
 * response.
 */
package com.talrinia.browselisting.transactions.network

import com.talrinia.browselisting.transactions.model.TransactionsMapClusterResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import java.lang.reflect.Type

internal class TransactionsMapClusterDataDeserializer : JsonDeserializer<TransactionsMapClusterResponse> {

    /**
     * Reads the field as text and parses it, so a missing key or a non-numeric value yields null
     * and the bucket is skipped.
     */
    private fun getFieldFrom(
        jsonObject: JsonObject?,
        fieldKey: String
    ): Double? {
        val string = jsonObject?.getAsJsonPrimitive(fieldKey)?.asString
        return string?.toDoubleOrNull()
    }


    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TransactionsMapClusterResponse {
        val rawJsonObject = json?.asJsonObject
        val buckets = rawJsonObject
            ?.getAsJsonObject("aggregations")
            ?.getAsJsonObject("cluster")
            ?.getAsJsonArray("buckets") ?: return TransactionsMapClusterResponse()

        // The sentinels start inverted so the first accepted point sets all four bounds.
        var minLat = Double.MAX_VALUE
        var maxLat = -Double.MAX_VALUE
        var minLon = Double.MAX_VALUE
        var maxLon = -Double.MAX_VALUE
        var totalTransactions = 0

        // For example, buckets at (25.1, 55.2) with 3 docs and (25.3, 55.0) with 4 docs give north
        // 25.3, east 55.2, south 25.1, west 55.0 (the argument order LatLngBounds.from takes) and
        // a total of 7.
        val features = buckets.mapNotNull { jsonElement ->
            val key = jsonElement.asJsonObject.getAsJsonObject("key") ?: return@mapNotNull null
            val lat = getFieldFrom(key, "latitude") ?: return@mapNotNull null
            val lon = getFieldFrom(key, "longitude") ?: return@mapNotNull null
            if (lat < minLat) minLat = lat
            if (lon < minLon) minLon = lon
            if (lat > maxLat) maxLat = lat
            if (lon > maxLon) maxLon = lon
            val docCount = jsonElement.asJsonObject.getAsJsonPrimitive("doc_count").asInt
            val feature = Feature.fromGeometry(Point.fromLngLat(lon, lat)).apply {
                addNumberProperty("count", docCount)
                addNumberProperty("lat", lat)
                addNumberProperty("lon", lon)
            }
            totalTransactions += docCount
            feature
        }

        // With no features the sentinel bounds are never replaced, so the default response is
        // returned instead of building bounds from them.
        return if (features.isNotEmpty()) {
            TransactionsMapClusterResponse(
                FeatureCollection.fromFeatures(features),
                LatLngBounds.from(maxLat, maxLon, minLat, minLon),
                totalTransactions
            )
        } else TransactionsMapClusterResponse()
    }

}
