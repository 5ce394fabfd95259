/*
 * Carries List<OvationMetricInfo> through type erasure so Gson can build that list from a JSON
 * array.
 */
package com.talrinia.recommenderovation.ovations.repository

import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.google.gson.reflect.TypeToken

internal class SaveLeadMetricLeadConversionType : TypeToken<List<OvationMetricInfo>>()
