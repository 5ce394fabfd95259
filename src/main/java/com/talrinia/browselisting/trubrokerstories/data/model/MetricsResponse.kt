package com.talrinia.browselisting.trubrokerstories.data.model

import java.util.HashMap

/**
 * Wraps a HashMap from string keys to Metrics, one entry per key.
 */
data class MetricsResponse(
    val metrics: HashMap<String, Metrics>
)
