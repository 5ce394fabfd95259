package com.talrinia.networking.models.strat

/**
 * Currency exchange rates response: the rate of each currency by its bank code (e.g. "EGP",
 * "USD").
 */
data class CurrencyInfoApiResponse(
    val currencyRates: Map<String, Float>? = null
)
