/*
 * Parses price-check JSON into a PriceCheckLegion with Gson and maps its classification string
 * onto PriceCheckModel in two ways: a price direction and a color. The message is copied
 * unchanged.
 */
package com.talrinia.pm.network.deserializers

import com.talrinia.networking.models.PriceCheckModel
import com.talrinia.pm.network.models.PriceCheckLegion
import com.google.gson.Gson

object PriceCheckParser {
    val PRICE_TOO_HIGH = "too_high"
    val PRICE_TOO_LOW = "too_low"
    val PRICE_BIT_HIGH = "bit_high"
    val PRICE_BIT_LOW = "bit_low"
    val PRICE_NORMAL = "normal"
    private fun fromPriceCheckLegion(priceCheckLegion: PriceCheckLegion): PriceCheckModel {
        val result = PriceCheckModel()
        result.priceRate = getPriceClassification(priceCheckLegion.classification)
        result.ptcClassification = getColorClassification(priceCheckLegion.classification)
        result.message = priceCheckLegion.message
        return result
    }

    /**
     * Values starting with too_ map to red, those with bit_ to yellow and normal to green. Any
     * other value, including null, gives null.
     */
    private fun getColorClassification(classification: String?): String? {
        return if (classification == PRICE_TOO_HIGH || classification == PRICE_TOO_LOW) {
            "red"
        } else if (classification == PRICE_BIT_HIGH || classification == PRICE_BIT_LOW) {
            "yellow"
        } else if (classification == PRICE_NORMAL) {
            "green"
        } else null
    }

    /**
     * Unlike the color mapping, unknown or null values fall back to "normal". For example,
     * "bit_high" gives "high", "too_low" gives "low" and "xyz" gives "normal".
     */
    private fun getPriceClassification(classification: String?): String {
        return if (classification == PRICE_TOO_HIGH || classification == PRICE_BIT_HIGH) {
            "high"
        } else if (classification == PRICE_TOO_LOW || classification == PRICE_BIT_LOW) {
            "low"
        } else "normal"
    }

    fun parseJsonToPriceCheckModel(jsonStr: String): PriceCheckModel {
        // A new Gson instance is created on every call.
        val priceCheckLegion = Gson().fromJson(jsonStr, PriceCheckLegion::class.java)
        return fromPriceCheckLegion(priceCheckLegion)
    }
}
