/*
 * Captures the generic type List<OvationMetricInfo> for Gson, which type erasure would otherwise
 * lose.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.google.gson.reflect.TypeToken

class IngestMetricsConversionType : TypeToken<List<OvationMetricInfo>>()
