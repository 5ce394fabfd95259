/*
 * Gives Gson the full List<OvationEmailMetricInfo> type for reading a JSON array into that list.
 */
package com.talrinia.recommenderovation.ovations.repository

import com.talrinia.recommenderovation.ovations.models.OvationEmailMetricInfo
import com.google.gson.reflect.TypeToken

internal class SaveEmailMetricLeadConversionType : TypeToken<List<OvationEmailMetricInfo>>()
