package com.talrinia.recommenderovation.ovations.models

/**
 * Answer of a metric ingestion: the trace id the server gave the stored metric.
 */
data class IngestMetricResponse(
    val trace_id: String
)
