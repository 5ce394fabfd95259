/*
 * Keeps the List<OvationEmailMetricInfo> type at runtime so Gson can parse a JSON array into it.
 */
package com.talrinia.recommenderovation.ovations.repository

import com.talrinia.recommenderovation.ovations.models.OvationEmailMetricInfo
import com.google.gson.reflect.TypeToken

internal class OvationEmailMetricSynchronousRequestConversionType : TypeToken<List<OvationEmailMetricInfo>>()
