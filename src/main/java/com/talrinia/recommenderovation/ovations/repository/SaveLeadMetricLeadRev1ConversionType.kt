/*
 * Captures the generic List<OvationMetricInfo> type that Gson needs to read a JSON array into a
 * list.
 */
package com.talrinia.recommenderovation.ovations.repository

import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.google.gson.reflect.TypeToken

internal class SaveLeadMetricLeadRev1ConversionType : TypeToken<List<OvationMetricInfo>>()
